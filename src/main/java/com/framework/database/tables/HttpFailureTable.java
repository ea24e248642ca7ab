package com.framework.database.tables;

/**
 * 请求失败的接口记录表，用于之后重试
 */
public class HttpFailureTable extends BaseDBTable {
    public static final String TABLE_NAME = "http_failure";

    public static final String COLUMN_URL = "url";
    public static final String COLUMN_PARAMS = "params";
    public static final String COLUMN_METHOD = "method";
    public static final String COLUMN_API_TYPE = "api_type";
    public static final String COLUMN_DATE = "date";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getCreateTableSQL() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_URL + " TEXT, "
                + COLUMN_PARAMS + " TEXT, "
                + COLUMN_METHOD + " INTEGER DEFAULT 0, "
                + COLUMN_API_TYPE + " INTEGER DEFAULT 0, "
                + COLUMN_DATE + " INTEGER DEFAULT 0)";
    }
}
