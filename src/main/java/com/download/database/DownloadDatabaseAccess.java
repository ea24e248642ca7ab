/*
 * Supplies the download database's settings to the shared base class: one lazily created instance,
 * schema version 3, a database name resolved once and cached, one download table and a stepwise
 * upgrade. getDatabaseName tries a per-process manifest metadata key, then a global key, then
 * falls back to "downloads". initTables registers the table and publishes its content Uri in a
 * static field, so DOWNLOAD_CONTENT_URI stays null until initTables has run.
 */
package com.download.database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.download.database.tables.DownloadTable;
import com.framework.database.BaseDatabaseAccess;
import com.framework.database.tables.BaseDBTable;
import com.framework.utils.AH;
import com.framework.utils.AppUtils;

import timber.log.Timber;

public class DownloadDatabaseAccess extends BaseDatabaseAccess {
    public static final int VERSION_NAME_1 = 1;
    public static final int VERSION_NAME_2 = 2;
    public static final int VERSION_NAME_3 = 3;

    private static DownloadDatabaseAccess instance;
    public static Uri DOWNLOAD_CONTENT_URI;

    private String databaseName;

    /**
     * The lock makes concurrent first calls create only one instance, and every call takes the
     * lock before returning it.
     */
    public static DownloadDatabaseAccess getInstance() {
        synchronized (DownloadDatabaseAccess.class) {
            if (instance == null) {
                instance = new DownloadDatabaseAccess();
            }
        }

        return instance;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION_NAME_3 ;
    }

    @Override
    public String getDatabaseName() {
        // The name is resolved once and then cached, so a non-empty value given to setDatabaseName
        // skips the metadata lookup.
        if (TextUtils.isEmpty(databaseName)) {
            //优先获取进程上配置
            Context application = AH.getApplication();
            try {
                ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                String processName = AppUtils.getCurProcessName(application);
                // The per-process key lets each process use its own database file: process
                // "com.app:remote" reads key "com.app:remote.DOWNLOAD_DATABASE".
                if (appInfo.metaData != null && !TextUtils.isEmpty(processName)) {
                    databaseName = (String) appInfo.metaData.get(processName + ".DOWNLOAD_DATABASE");
                }

                if (appInfo.metaData != null && TextUtils.isEmpty(databaseName)) {
                    databaseName = (String) appInfo.metaData.get("DOWNLOAD_DATABASE");
                }

            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is only logged, and the default name below still applies.
                Timber.e(e);
            }
        }

        // This default also covers a failed lookup and metadata that has neither key.
        if (TextUtils.isEmpty(databaseName)) {
            databaseName = "downloads";
        }
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    @Override
    protected void initTables() {
        BaseDBTable downloadTable = new DownloadTable();
        // The static field is overwritten each time initTables runs.
        DOWNLOAD_CONTENT_URI = buidTableUri(downloadTable.getTableName());

        mTables.add(downloadTable);
    }

    @Override
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade is applied one version at a time: going from 1 to 3 calls doUpgrade(db, 1)
        // and then doUpgrade(db, 2), passing the version being upgraded from.
        for (int i = oldVersion; i < newVersion; i++) {
            doUpgrade(db, i);
        }
    }
}
