/*
 * Room database holding the SystemMessage table, reached through a lazily created process-wide
 * singleton. getInstance builds it on first use from the application supplied by
 * ApplicationProvider, so that provider must be ready before the first call.
 */
package com.syroria.lib_database.business

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import app.gamedetail.SystemMessage
import app.gamedetail.SystemMessageDao
import com.syroria.lib_utils.utils.core.ApplicationProvider

@Database(entities = [SystemMessage::class], version = 1)
abstract class AppDataBase : RoomDatabase() {

    abstract fun messageDao():SystemMessageDao

    companion object {

        private const val DB_NAME = "app_db.db"

        @Volatile
        private var instance: AppDataBase? = null

        /**
         * The volatile field lets later calls skip the lock, and the second null check inside
         * synchronized stops two threads from each building a database.
         */
        fun getInstance(): AppDataBase = instance ?: synchronized(this) {
            instance ?: createDatabase().also { instance = it }
        }


        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }


        private fun createDatabase(): AppDataBase {
            return Room.databaseBuilder(ApplicationProvider.get().application, AppDataBase::class.java,
                DB_NAME).build()
        }

    }




}
