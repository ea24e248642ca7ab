package com.framework.database.tables;

/**
 * http 请求缓存表
 */
public class CachesTable extends BaseDBTable {
    public static final String TABLE_NAME = "caches";

    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";
    /**
     * 写入时间（毫秒）
     */
    public static final String COLUMN_DATE = "date";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getCreateTableSQL() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_KEY + " TEXT UNIQUE, "
                + COLUMN_VALUE + " TEXT, "
                + COLUMN_DATE + " INTEGER DEFAULT 0)";
    }
}
