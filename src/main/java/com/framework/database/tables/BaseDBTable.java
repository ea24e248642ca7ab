package com.framework.database.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据表定义：表名、建表语句，以及建表、升级、删表操作
 */
public abstract class BaseDBTable {

    /**
     * 主键列名
     */
    public static final String COLUMN_ID = "_id";

    public abstract String getTableName();

    /**
     * 建表语句
     */
    protected abstract String getCreateTableSQL();

    public void createTable(SQLiteDatabase db) {
        db.execSQL(getCreateTableSQL());
    }

    /**
     * 默认不做任何升级
     */
    public void upgradeTable(SQLiteDatabase db, int oldVersion) {
    }

    public void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
    }
}
