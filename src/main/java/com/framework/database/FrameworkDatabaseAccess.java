/*
 * Concrete database named "framework" (file framework.db) at version 1, holding a caches table and
 * an HTTP failure table. Their content URIs are public fields, and getInstance lazily creates one
 * shared instance.
 */
package com.framework.database;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.framework.database.tables.CachesTable;
import com.framework.database.tables.HttpFailureTable;

/**
 *
 * 基础数据库类
 *
 */
public class  FrameworkDatabaseAccess extends BaseDatabaseAccess {
    private static FrameworkDatabaseAccess instance;

    /**
     * Locks on the class for each call, so concurrent first calls still build only one instance.
     */
    public static FrameworkDatabaseAccess getInstance(){
        synchronized (FrameworkDatabaseAccess.class) {
            if(instance == null){
                instance = new FrameworkDatabaseAccess();
            }
        }
        return instance;
    }

    //http请求缓存表
    public Uri CACHES_CONTENT_URI;

    //http失败表
    public Uri HTTP_FAILURE_CONTENT_URI;

    /**
     * Runs inside the base constructor. The URI fields have no initializers of their own, so the
     * values set here persist.
     */
    @Override
    protected void initTables() {
        CachesTable cachesTable = new CachesTable();
        CACHES_CONTENT_URI  = buidTableUri(cachesTable.getTableName());
        mTables.add(cachesTable);

        HttpFailureTable httpFailureTable = new HttpFailureTable();
        HTTP_FAILURE_CONTENT_URI  = buidTableUri(httpFailureTable.getTableName());
        mTables.add(httpFailureTable);
    }

    @Override
    public String getDatabaseName() {
        return "framework";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }

    /**
     * Empty, so a higher version would change no tables; doUpgrade is not called.
     */
    @Override
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
