/*
 * Opens the greenDAO database and, on a version upgrade, keeps the data in the Friend, Message and
 * User tables instead of dropping it. MigrationHelper moves the existing rows aside, calls the two
 * callbacks below to drop and recreate every table from the current schema, then restores the rows
 * into the new tables.
 */
package com.im2.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.im2.entity.DaoMaster;
import com.im2.entity.FriendDao;
import com.im2.entity.MessageDao;
import com.im2.entity.UserDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时通过 MigrationHelper 迁移原有表数据, 避免升级后数据丢失
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public static final String TAG = "MySQLiteOpenHelper";

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both version numbers are logged to trace which migration ran.
        Log.i(TAG,"Demo IM数据库升级: oldVersion"+ oldVersion+"   newVersion"+ newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, FriendDao.class,MessageDao.class,UserDao.class);

    }


}
