package com.framework.models.failure;

import android.database.Cursor;

import com.framework.database.tables.BaseDBTable;
import com.framework.database.tables.HttpFailureTable;
import com.framework.models.BaseModel;

/**
 * 一条请求失败的接口记录
 */
public class HttpFailureModel extends BaseModel {
    private int id;
    private String url;
    private String params;
    private int method;
    private int apiType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getApiType() {
        return apiType;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    public void parseCursor(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex(BaseDBTable.COLUMN_ID));
        url = cursor.getString(cursor.getColumnIndex(HttpFailureTable.COLUMN_URL));
        params = cursor.getString(cursor.getColumnIndex(HttpFailureTable.COLUMN_PARAMS));
        method = cursor.getInt(cursor.getColumnIndex(HttpFailureTable.COLUMN_METHOD));
        apiType = cursor.getInt(cursor.getColumnIndex(HttpFailureTable.COLUMN_API_TYPE));
    }

    @Override
    public void clear() {
        id = 0;
        url = null;
        params = null;
        method = 0;
        apiType = 0;
    }

    @Override
    public boolean isEmpty() {
        return url == null || url.length() == 0;
    }
}
