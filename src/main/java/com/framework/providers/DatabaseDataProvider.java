/*
 * An abstract base for providers whose data come from a local database. Subclasses supply a
 * BaseDatabaseAccess, parse cursors and set the shared query fields, which every load, update and
 * delete here passes to the access object. loadData is the entry point: it rejects a second load
 * while one is running, then queries through a callback (the default) or synchronously. It then
 * clears old data if reloading, parses the cursor, resets the state flags, tells the listener and
 * always closes the cursor. Insert, update and delete hand the work to the access object and
 * forward its result after logging.
 */
package com.framework.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.framework.database.BaseDatabaseAccess;
import com.framework.manager.threadpool.ThreadCallback;
import com.framework.models.BaseModel;
import com.framework.net.ILoadPageEventListener;

import timber.log.Timber;

/**
 * 封装了一些基础的查询操作
 */
public abstract class DatabaseDataProvider extends BaseDataProvider {

    /**
     * These fields also form the WHERE clause for insertOrUpdate and delete, so values set for a
     * query affect writes too. When no Uri is given, selection holds the whole raw SQL.
     */
    protected String[] projection = null;
    protected String selection = null;
    protected String[] selectionArgs = null;
    protected String sortOrder = null;

    public DatabaseDataProvider() {
        this.dataSourceMethod = 2;//从数据库获取数据
    }

    /**
     * A database load returns everything at once, so there are no more pages. Clearing
     * dataReloading keeps the next load from wiping data again.
     */
    private void finish(){
        haveMore = false;//不需要分页
        dataLoading = false;//数据加载完毕
        dataLoaded = true;//数据加载过了
        dataReloading = false;
    }

    /**
     * 查询数据异步
     */
    private void loadAsync(Uri uri, final ILoadPageEventListener listener) {
        if (listener != null) {
            listener.onBefore();
        }
        ThreadCallback<Cursor> callback = new ThreadCallback<Cursor>() {

            @Override
            public void onCompleted(Cursor cursor) {
                try {
                    if (cursor == null) {
                        finish();
                        if (listener != null) {
                            listener.onFailure(new NullPointerException("获取了空游标"), -200, null, -1, null);
                        }
                        return;
                    }
                    // Old data are cleared only after a non-null cursor arrives, so a failed async
                    // reload keeps the previous data.
                    if(dataReloading){
                        clearAllData();
                    }
                    parseCursorData(cursor);//解析查询出来的数据
                    finish();
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } finally {
                    // The flag is reset even if parsing throws, so a later loadData is not blocked
                    // for good.
                    dataLoading = false;
                    //查询完毕后必须关闭游标
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        };
        if (uri != null) {
            getDatabaseAccess().query(uri, projection, selection, selectionArgs, sortOrder, callback);
        } else {
            getDatabaseAccess().sqlQuery(selection, selectionArgs, callback);
        }
    }

    /**
     * 查询数据，同步
     */
    private void loadSync(Uri uri, ILoadPageEventListener listener) {
        if (listener != null) {
            listener.onBefore();
        }
        // Unlike the async path, the sync path clears before querying, so a null cursor on a
        // reload leaves the provider empty.
        if(dataReloading){
            clearAllData();
        }
        Cursor cursor = null;
        try {
            if (uri != null) {
                cursor = getDatabaseAccess().syncQuery(uri, projection, selection, selectionArgs, sortOrder);
            } else {
                cursor = getDatabaseAccess().syncSqlQuery(selection, selectionArgs);
            }
            if (cursor == null) {
                finish();
                if (listener != null) {
                    listener.onFailure(new NullPointerException("获取了空游标"), -200, null, -1, null);
                }
            } else {
                parseCursorData(cursor);//解析查询出来的数据
                finish();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        } finally {
            dataLoading = false;
            // The cursor is closed here on every path, so parseCursorData must not keep it.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected abstract BaseDatabaseAccess getDatabaseAccess();

    /**
     * Subclasses override this to return false when they want the query to run on the calling
     * thread.
     */
    protected boolean isAsync() {
        return true;
    }


    protected void loadData(Uri uri, ILoadPageEventListener listener) {
        // A call made during a load is dropped without notifying its listener, not even onBefore.
        if (dataLoading) {//正在加载就立即返回，目前暂时不考虑排队
            return;
        }
        // Set before the query starts; the finally blocks of both load paths reset it.
        dataLoading = true;
        if (isAsync()) {
            loadAsync(uri, listener);
        } else {
            loadSync(uri, listener);
        }
    }

    /**
     * 保存数据
     */
    protected void insertOrUpdate(Uri uri, final BaseModel model, final ThreadCallback<Long> callback) {
        // When the model or its ContentValues is null, the method returns early and the caller's
        // callback is never invoked.
        if (model == null) {
            return;
        }
        ContentValues values = buildContentValues(model);
        if (values == null) {
            return;
        }
        ThreadCallback callback1 = new ThreadCallback<Long>() {

            @Override
            public void onCompleted(Long id) {
                Timber.d("保存成功：%s", id);
                if (callback != null) {
                    callback.onCompleted(id);
                }
            }
        };
        // Goes through the access object's update using the shared selection fields rather than a
        // separate insert.
        getDatabaseAccess().update(uri, values, selection, selectionArgs, callback1);
    }

    /**
     * 插入数据
     */
    protected void insert(Uri uri, final BaseModel model, final ThreadCallback<Long> callback) {
        if (model == null) {
            return;
        }
        ContentValues values = buildContentValues(model);
        if (values == null) {
            return;
        }
        ThreadCallback callback1 = new ThreadCallback<Long>() {

            @Override
            public void onCompleted(Long id) {
                Timber.d("保存成功：%s", id);
                if (callback != null) {
                    callback.onCompleted(id);
                }
            }
        };
        getDatabaseAccess().insert(uri, values, callback1);
    }

    /**
     * 删除数据
     */
    protected void delete(Uri uri, final ThreadCallback<Integer> callback) {
        ThreadCallback callback1 = new ThreadCallback<Integer>() {

            @Override
            public void onCompleted(Integer count) {
                if (count > 0) {
                    Timber.d("删除记录数：%d", count);
                }
                if (callback != null) {
                    callback.onCompleted(count);
                }
            }
        };
        // Deletes rows matching the current selection and selectionArgs.
        getDatabaseAccess().delete(uri, selection, selectionArgs, callback1);
    }

    /**
     * 查询数据同步
     */
    protected Cursor syncQuery(Uri uri) {
        // The caller owns the returned cursor and must close it.
        return getDatabaseAccess().syncQuery(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * 从游标解析数据
     */
    protected abstract void parseCursorData(Cursor cursor);

    /**
     * 封装保存数据
     *
     * @param model model
     * @return ContentValues
     */
    protected ContentValues buildContentValues(BaseModel model) {
        // Returns null by default, which makes insert and insertOrUpdate do nothing until a
        // subclass overrides it.
        return null;
    }

}
