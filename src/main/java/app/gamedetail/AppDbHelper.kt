package app.gamedetail

import android.content.Context
import com.syroria.lib_virtualApp.database.entity.DaoMaster
import com.syroria.lib_virtualApp.database.entity.DaoSession
import com.syroria.lib_virtualApp.database.entity.InstalledAPPDao
import com.syroria.lib_virtualApp.database.entity.InstalledApp

/**
 * The database of the games in the game library (table INSTALLED_APP, greenDAO). init must run
 * first (VirtualAppManager.init); before that the lookups answer "".
 */
class AppDbHelper private constructor() {

    companion object {
        private const val DB_NAME = "virtual_app.db"

        private val sInstance: AppDbHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppDbHelper() }

        @JvmStatic
        fun getInstance(): AppDbHelper = sInstance
    }

    private var daoSession: DaoSession? = null

    @Synchronized
    fun init(context: Context) {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(context.applicationContext, DB_NAME)
        }
    }

    fun getDaoSession(): DaoSession? = daoSession

    fun getInstalledAppDao(): InstalledAPPDao? = daoSession?.installedAPPDao

    private fun findApp(packageName: String?): InstalledApp? {
        packageName ?: return null
        return getInstalledAppDao()?.queryBuilder()
                ?.where(InstalledAPPDao.Properties.PackageName.eq(packageName))
                ?.limit(1)
                ?.unique()
    }

    /**
     * The stored icon url of a game, "" when unknown.
     */
    fun getAppIconPath(packageName: String?): String {
        return findApp(packageName)?.iconPathUrl ?: ""
    }

    /**
     * The stored name of a game, "" when unknown.
     */
    fun getAppName(packageName: String?): String {
        return findApp(packageName)?.appName ?: ""
    }
}
