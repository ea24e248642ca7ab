package com.framework.providers.http;

import android.content.ContentValues;
import android.database.Cursor;

import com.framework.database.BaseDatabaseAccess;
import com.framework.database.FrameworkDatabaseAccess;
import com.framework.database.tables.BaseDBTable;
import com.framework.database.tables.HttpFailureTable;
import com.framework.models.BaseModel;
import com.framework.models.failure.HttpFailureModel;
import com.framework.net.ILoadPageEventListener;

import java.util.ArrayList;

/**
 * 读写请求失败的接口记录
 */
public class HttpFailureDataProvider extends com.framework.providers.DatabaseDataProvider {

    private final ArrayList<HttpFailureModel> failureRequests = new ArrayList<>();

    @Override
    protected BaseDatabaseAccess getDatabaseAccess() {
        return FrameworkDatabaseAccess.getInstance();
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        projection = null;
        selection = null;
        selectionArgs = null;
        sortOrder = BaseDBTable.COLUMN_ID + " ASC";
        loadData(FrameworkDatabaseAccess.getInstance().HTTP_FAILURE_CONTENT_URI, listener);
    }

    @Override
    protected void parseCursorData(Cursor cursor) {
        while (cursor.moveToNext()) {
            HttpFailureModel model = new HttpFailureModel();
            model.parseCursor(cursor);
            failureRequests.add(model);
        }
    }

    public ArrayList<HttpFailureModel> getFailureRequests() {
        return failureRequests;
    }

    public void saveHttpFailureData(HttpFailureModel model) {
        selection = null;
        selectionArgs = null;
        insert(FrameworkDatabaseAccess.getInstance().HTTP_FAILURE_CONTENT_URI, model, null);
    }

    public void deleteHttpFailureData(int id) {
        FrameworkDatabaseAccess.getInstance().delete(FrameworkDatabaseAccess.getInstance().HTTP_FAILURE_CONTENT_URI,
                BaseDBTable.COLUMN_ID + " = ?", new String[]{String.valueOf(id)}, null);
    }

    @Override
    protected ContentValues buildContentValues(BaseModel model) {
        HttpFailureModel failureModel = (HttpFailureModel) model;
        ContentValues values = new ContentValues();
        values.put(HttpFailureTable.COLUMN_URL, failureModel.getUrl());
        values.put(HttpFailureTable.COLUMN_PARAMS, failureModel.getParams());
        values.put(HttpFailureTable.COLUMN_METHOD, failureModel.getMethod());
        values.put(HttpFailureTable.COLUMN_API_TYPE, failureModel.getApiType());
        values.put(HttpFailureTable.COLUMN_DATE, System.currentTimeMillis());
        return values;
    }

    @Override
    public boolean isEmpty() {
        return failureRequests.isEmpty();
    }

    @Override
    public void clearAllData() {
        failureRequests.clear();
    }
}
