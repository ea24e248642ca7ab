package com.download.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.framework.database.tables.BaseDBTable;

import java.util.HashSet;
import java.util.Set;

/**
 * 下载任务表，一行一个下载任务（DownloadModel）
 */
public class DownloadTable extends BaseDBTable {

    public static final String TABLE_NAME = "downloads";

    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_APP_NAME = "app_name";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_ICON_URL = "icon_url";
    public static final String COLUMN_MD5 = "md5";
    public static final String COLUMN_FILE_NAME = "file_name";
    public static final String COLUMN_MIME_TYPE = "mime_type";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_TOTAL_BYTES = "total_bytes";
    public static final String COLUMN_CURRENT_BYTES = "current_bytes";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_VISIBILITY = "visibility";
    public static final String COLUMN_SOURCE = "source";
    public static final String COLUMN_PRIORITY = "priority";
    public static final String COLUMN_STORAGE_TYPE = "storage_type";
    public static final String COLUMN_CREATE_DATE = "create_date";
    public static final String COLUMN_LAST_MOD = "last_mod";
    public static final String COLUMN_NUM_FAILED = "num_failed";
    public static final String COLUMN_IS_PATCH = "is_patch";
    public static final String COLUMN_ETAG = "etag";
    public static final String COLUMN_ONLY_WIFI = "only_wifi";
    public static final String COLUMN_AUTO_INSTALL = "auto_install";
    public static final String COLUMN_STAT_SOURCE = "stat_source";
    public static final String COLUMN_STAT_FLAG = "stat_flag";
    public static final String COLUMN_EXTRAS = "extras";

    /**
     * 列名与类型，建表与升级补列共用
     */
    private static final String[][] COLUMNS = {
            {COLUMN_PACKAGE_NAME, "TEXT"},
            {COLUMN_APP_NAME, "TEXT"},
            {COLUMN_URL, "TEXT"},
            {COLUMN_ICON_URL, "TEXT"},
            {COLUMN_MD5, "TEXT"},
            {COLUMN_FILE_NAME, "TEXT"},
            {COLUMN_MIME_TYPE, "TEXT"},
            {COLUMN_DESCRIPTION, "TEXT"},
            {COLUMN_TOTAL_BYTES, "INTEGER DEFAULT 0"},
            {COLUMN_CURRENT_BYTES, "INTEGER DEFAULT 0"},
            {COLUMN_STATUS, "INTEGER DEFAULT 1"},
            {COLUMN_VISIBILITY, "INTEGER DEFAULT 1"},
            {COLUMN_SOURCE, "INTEGER DEFAULT 0"},
            {COLUMN_PRIORITY, "INTEGER DEFAULT 0"},
            {COLUMN_STORAGE_TYPE, "INTEGER DEFAULT 1"},
            {COLUMN_CREATE_DATE, "INTEGER DEFAULT 0"},
            {COLUMN_LAST_MOD, "INTEGER DEFAULT 0"},
            {COLUMN_NUM_FAILED, "INTEGER DEFAULT 0"},
            {COLUMN_IS_PATCH, "INTEGER DEFAULT 0"},
            {COLUMN_ETAG, "TEXT"},
            {COLUMN_ONLY_WIFI, "INTEGER DEFAULT 1"},
            {COLUMN_AUTO_INSTALL, "INTEGER DEFAULT 1"},
            {COLUMN_STAT_SOURCE, "INTEGER DEFAULT 0"},
            {COLUMN_STAT_FLAG, "TEXT"},
            {COLUMN_EXTRAS, "TEXT"},
    };

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getCreateTableSQL() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME)
                .append(" (").append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String[] column : COLUMNS) {
            sql.append(", ").append(column[0]).append(' ').append(column[1]);
        }
        sql.append(')');
        return sql.toString();
    }

    /**
     * 旧版本的表补上缺少的列，已有数据保留
     */
    @Override
    public void upgradeTable(SQLiteDatabase db, int oldVersion) {
        createTable(db);
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + TABLE_NAME + ")", null);
        if (cursor != null) {
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
        }
        for (String[] column : COLUMNS) {
            if (!existing.contains(column[0])) {
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + column[0] + ' ' + column[1]);
            }
        }
    }
}
