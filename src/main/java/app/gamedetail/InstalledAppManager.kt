package app.gamedetail

import com.syroria.lib_virtualApp.database.entity.InstalledAPPDao
import com.syroria.lib_virtualApp.database.entity.InstalledApp

/**
 * Stores the games of the game library, one row per package, in AppDbHelper's database.
 */
object InstalledAppManager {

    private val dao: InstalledAPPDao?
        get() = AppDbHelper.getInstance().getInstalledAppDao()

    @JvmStatic
    fun getAllApp(): List<InstalledApp> {
        return dao?.loadAll() ?: emptyList()
    }

    /**
     * Inserts the game, or replaces the stored row of the same package.
     */
    @JvmStatic
    @Synchronized
    fun addApp(app: InstalledApp) {
        val dao = dao ?: return
        if (app.id == null) {
            dao.queryBuilder().where(InstalledAPPDao.Properties.PackageName.eq(app.packageName))
                    .limit(1).unique()?.let { app.setId(it.id) }
        }
        dao.insertOrReplace(app)
    }

    @JvmStatic
    @Synchronized
    fun deleteAppByPackageName(packageName: String) {
        val dao = dao ?: return
        dao.queryBuilder().where(InstalledAPPDao.Properties.PackageName.eq(packageName))
                .buildDelete().executeDeleteWithoutDetachingEntities()
        dao.detachAll()
    }
}
