package com.framework.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.framework.database.tables.BaseDBTable;
import com.framework.manager.threadpool.ThreadCallback;
import com.framework.manager.threadpool.ThreadPoolManager;
import com.framework.utils.ApplicationHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 *
 * 数据库以Uri定位数据表，表结构集中管理
 *
 */
public abstract class BaseDatabaseAccess {

    /**数据库版本号*/
    public abstract int getDatabaseVersion();

    /**数据库名称*/
    public abstract String getDatabaseName();

    /**初始化表结构*/
    protected abstract void initTables();

    /**数据库升级时回调*/
    protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion,
                                      int newVersion);

    /**
     * Executors keyed by table name, with "defaultKey" for a null or empty URI; created lazily in
     * getWriteThreadPool, and shut down and dropped by clear.
     */
    private ConcurrentHashMap<String, WriteDbThreadPool> writeThreadPools;

    /**数据库*/
    protected SQLiteOpenHelper mOpenHelper = null;

    protected UriMatcher mUriMatcher;

    /**数据表*/
    protected ArrayList<BaseDBTable> mTables = new ArrayList<>();

    /**
     * The mTables initializer has already run when this body starts, so initTables can add to it;
     * initTables must run before createUriMatcher, which reads that list. The helper opens nothing
     * here; the file is opened on the first getWritableDatabase or getReadableDatabase call.
     */
    protected BaseDatabaseAccess() {
        initTables();
        //创建Uri匹配
        mUriMatcher = createUriMatcher();
        //创建数据
        mOpenHelper = new DatabaseHelper(ApplicationHolder.getApplication(), getDatabaseName() + ".db");
    }

    private UriMatcher createUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        for (BaseDBTable table : getTables()) {
            // Every table gets the same match code 0, so callers can only tell a match from
            // NO_MATCH, not which table matched.
            matcher.addURI(getAuthority(), table.getTableName(), 0);
        }
        return matcher;
    }

    private String getAuthority() {
        // The authority is the database name behind a fixed prefix, so subclasses with different
        // database names get separate URI spaces.
        return "4399" + getDatabaseName();
    }

    /**构造URI*/
    public Uri buidTableUri(String tableName) {
        return Uri.parse("content://" + getAuthority() + "/" + tableName);
    }

    public ArrayList<BaseDBTable> getTables() {
        return mTables;
    }

    /**根据表名获得对象*/
    public BaseDBTable getTable(int tableName) {
        // Linear scan comparing each name with the decimal text of the argument, e.g. 12 matches a
        // table named "12"; returns null when none matches.
        for (BaseDBTable table : mTables) {
            if (table.getTableName().equals(String.valueOf(tableName)))
                return table;
        }
        return null;
    }

    /**
     * Synchronized so that two threads asking for the same key can't each create and store a
     * separate pool.
     */
    private synchronized WriteDbThreadPool getWriteThreadPool(Uri uri) {
        // Null or empty URIs, such as the Uri.EMPTY passed by sqlQuery, share one "defaultKey"
        // pool; otherwise the key is the first path segment, so all writes to one table use the
        // same pool.
        String key = "defaultKey";
        if(uri != null && !uri.equals(Uri.EMPTY)){
            key = getTableNameFromUri(uri);
        }

        WriteDbThreadPool pool = null;
        if(writeThreadPools == null){
            writeThreadPools = new ConcurrentHashMap<>();
        }else {
            pool = writeThreadPools.get(key);
        }

        if(pool == null){
            pool = new WriteDbThreadPool();
            writeThreadPools.put(key, pool);
        }
        return pool;
    }

    /**
     * 插入一条记录
     */
    public void insert(final Uri uri, final ContentValues values, final ThreadCallback<Long> callback) {
        // A null URI is only logged; the task still runs, against the table name "" that
        // getTableNameFromUri returns for null.
        if (uri == null)
            Timber.i("uri==null,insert");
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                // Runs on the table's write pool. The callback receives the value from db.insert,
                // where -1 marks a rejected row, and is skipped when an exception reaches the
                // catch.
                long id = 0;
                try {
                    SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                    id = db.insert(getTableNameFromUri(uri), null,values);
                    if (callback != null) {
                        callback.onCompleted(id);
                    }
                } catch (Exception e) {
                    Timber.d(e, "");
                    logException(e);
                }
            }
        };
        getWriteThreadPool(uri).execute(task);
    }

    /**
     * Delegates to the synchronous batch insert on the table's write pool, so the callback gets
     * null for a null URI, an empty list or a failed transaction.
     */
    public void insert(final Uri uri, final List<ContentValues> valuesList, final ThreadCallback<long[]> callback) {
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                long[] ids = insert(uri, valuesList);
                if (callback != null) {
                    callback.onCompleted(ids);
                }
            }
        };
        getWriteThreadPool(uri).execute(task);
    }

    public long[] insert(Uri uri, List<ContentValues> values ) {
        if (uri == null) {
            Timber.i("uri==null,insert");
            return null;
        }
        if(values == null || values.size() == 0){
            Timber.i("values is empty");
            return null;
        }
        // ids lines up with values by index. For example, three rows give {id0, id1, id2}; a row
        // that db.insert rejects holds -1, while the others still commit.
        long[] ids = new long[values.size()];
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            String tableName = getTableNameFromUri(uri);
            {
                // One transaction covers the whole list, so the rows are committed together once
                // setTransactionSuccessful has been called.
                db.beginTransaction();
                for(int i=0; i<values.size(); i++){
                    ids[i] = -1;
                    ids[i] = db.insert(tableName, null, values.get(i));
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (Exception e) {
            Timber.e(e);
            logException(e);
            // Any exception discards the partly filled ids array and returns null.
            return null;
        }

        return ids;
    }

    /**
     * Hands out the writable connection directly, bypassing the write pools.
     */
    public SQLiteDatabase getWriteDb(){
        return mOpenHelper.getWritableDatabase();
    }

    /**
     * 插入一条记录
     */
    public long insert(Uri uri, ContentValues values) {
        // Runs on the caller's thread, not on a write pool, so it is not ordered with queued async
        // writes to the same table. Returns 0 if an exception is caught, and the db.insert result
        // otherwise.
        if (uri == null)
            Timber.i("uri==null,insert");
        String tableName = getTableNameFromUri(uri);
        long id = 0;
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            id = db.insert(tableName, null, values);
        } catch (Exception e) {
            Timber.d(e, "");
            logException(e);
        }

        return id;
    }

    /**
     * 删除一条记录
     */
    public void delete(final Uri uri, final String selection,
                       final String[] selectionArgs, final ThreadCallback<Integer> callback) {
        if (uri == null) {
            Timber.i("uri==null,delete");
        }
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                String table = getTableNameFromUri(uri);
                SqlSelection whereClause = buildSelection(uri, selection,
                        selectionArgs);

                try {
                    SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                    int count = db.delete(table, whereClause.getSelection(),  whereClause.getParameters());
                    if (callback != null) {
                        callback.onCompleted(count);
                    }
                } catch (Throwable e) {
                    Timber.d(e, "");
                    logException(e);
                }

            }
        };
        getWriteThreadPool(uri).execute(task);
    }

    /**
     * 更新一条记录
     */
    public void update(final Uri uri, final ContentValues values,
                        final String selection, final String[] selectionArgs
                        , final ThreadCallback<Long> callback) {
        if (uri == null) {
            Timber.i("uri==null,update");
        }
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                String table = getTableNameFromUri(uri);
                SqlSelection whereClause = new SqlSelection();

                whereClause.appendClause(selection, selectionArgs);
                switch (mUriMatcher.match(uri)) {
                    case UriMatcher.NO_MATCH:
                        whereClause.appendClause("_id = ?", new String[] { getIdFromUri(uri) });
                        break;
                    default:
                        break;
                }

                // ret stays -1 if getting the database or running the update throws.
                long ret = -1;
                SQLiteDatabase db = null;
                try {
                    db = mOpenHelper.getWritableDatabase();
                    ret = db.update(table, values, whereClause.getSelection(),whereClause.getParameters());
                } catch (Exception e) {
                    Timber.d(e, "");
                    logException(e);
                }

                //如果没有更新到记录,有可能记录不存在,尝试插入一条
                if (ret == 0 && db != null) {
                    // When zero rows were updated, values are inserted as a new row. This insert
                    // is outside the try, so an exception here ends run without calling the
                    // callback.
                    long id = db.insert(table, null, values);
                    if (id > 0)
                        ret = id;
                } else if (ret > 0) {
                    // A successful update reports 0 rather than the number of rows changed.
                    ret = 0;
                }

                // The callback gets the new row id after a fallback insert, 0 when rows were
                // updated or the insert gave no positive id, and -1 when the update threw; e.g. a
                // missing row inserted as id 42 reports 42.
                if (callback != null) {
                    callback.onCompleted(ret);
                }
            }
        };
        getWriteThreadPool(uri).execute(task);
    }

    /**原始的SQL语句查询数据库*/
    public void sqlQuery(final String sql, final String[] args, final ThreadCallback<Cursor> callback){

        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                    cursor = db.rawQuery(sql, args);
                } catch (Exception e) {
                    Timber.d(e, "");
                    logException(e);
                }

                // The callback may receive null if the query failed. The cursor is closed in
                // finally right after the callback returns, so the callback must read everything
                // it needs first.
                if (callback != null) {
                    try {
                        callback.onCompleted(cursor);
                    } catch (Exception e) {
                        Timber.d(e, "");
                        logException(e);
                    }finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }else {
                    if(cursor != null){
                        cursor.close();
                    }

                }
            }
        };
        // Although it only reads, it runs on the shared "defaultKey" write pool through Uri.EMPTY.
        getWriteThreadPool(Uri.EMPTY).execute(task);
    }

    /**
     * Runs on the caller's thread against the read-only connection. It throws
     * IllegalArgumentException for any URI that is not a bare registered table path, including one
     * with an id segment; other failures return null. The caller owns the cursor and must close
     * it.
     */
    public Cursor syncQuery(final Uri uri, final String[] projection,
                            final String selection, final String[] selectionArgs,
                            final String sortOrder) {
        if (uri == null) {
            Timber.i("uri==null,syncQuery");
        }
        if (mUriMatcher.match(uri) == UriMatcher.NO_MATCH) {
            Timber.d("querying unknown URI: %s", uri);
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SqlSelection whereClause = buildSelection(uri, selection, selectionArgs);
        String table = getTableNameFromUri(uri);

        Cursor cursor = null ;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.query(table, projection, whereClause.getSelection(),
                    whereClause.getParameters(), null, null, sortOrder);
        } catch (Exception e) {
            Timber.d(e, "");
            logException(e);
        }
        return cursor;
    }

    /**
     * Same as the form above, but passes groupBy and having through to db.query.
     */
    public Cursor syncQuery(final Uri uri, final String[] projection,
                            final String selection, final String[] selectionArgs,
                            final String groupBy, final String having, final String sortOrder) {
        if (uri == null) {
            Timber.i("uri==null,syncQuery");
        }
        if (mUriMatcher.match(uri) == UriMatcher.NO_MATCH) {
            Timber.d("querying unknown URI: %s", uri);
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SqlSelection whereClause = buildSelection(uri, selection, selectionArgs);
        String table = getTableNameFromUri(uri);

        Cursor cursor = null ;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.query(table, projection, whereClause.getSelection(),
                    whereClause.getParameters(), groupBy, having, sortOrder);
        } catch (Exception e) {
            Timber.d(e, "");
            logException(e);
        }
        return cursor;
    }

    /**
     * Raw SQL on the caller's thread using the writable connection; returns null on failure and
     * leaves closing the cursor to the caller.
     */
    public Cursor syncSqlQuery(String sql, String[] args){
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            cursor = db.rawQuery(sql, args);
        } catch (Exception e) {
            Timber.d(e, "");
            logException(e);
        }

        return cursor;
    }

    /**
     * Reads go to the general ThreadPoolManager rather than a write pool, so they are not ordered
     * with queued writes. Nothing runs for a null URI or a null callback. An unknown URI's
     * IllegalArgumentException is logged without calling back.
     */
    public void query(final Uri uri, final String[] projection, final String selection,
                       final String[] selectionArgs, final String sortOrder, final ThreadCallback<Cursor> callback) {
        ReadThreadTask task = new ReadThreadTask() {
            @Override
            public void run() {
                if (uri == null)
                    return;
                if (callback != null) {
                    Cursor cursor = null;
                    try {
                        cursor = syncQuery(uri, projection, selection,
                                selectionArgs, sortOrder);
                        callback.onCompleted(cursor);
                    } catch (Exception e) {
                        Timber.d(e, "");
                        logException(e);
                    }finally {
                        // The cursor is closed as soon as the callback returns, so the callback
                        // must not keep it for later.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
            }
        };
        ThreadPoolManager.getInstance().addTask(task);
    }

    /**
     * Grouped variant of the method above, with the same threading and cursor lifetime.
     */
    public void query(final Uri uri, final String[] projection, final String selection,
                      final String[] selectionArgs, final String groupBy, final String having
            , final String sortOrder, final ThreadCallback<Cursor> callback) {
        ReadThreadTask task = new ReadThreadTask() {
            @Override
            public void run() {
                if (uri == null)
                    return;
                if (callback != null) {
                    Cursor cursor = null;
                    try {
                        cursor = syncQuery(uri, projection, selection,
                                selectionArgs, groupBy, having, sortOrder);
                        callback.onCompleted(cursor);
                    } catch (Exception e) {
                        Timber.d(e, "");
                        logException(e);
                    }finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
            }
        };
        ThreadPoolManager.getInstance().addTask(task);
    }

    /**
     * 直接执行SQL语句
     */
    public void execRawSQL(final Uri uri, final String sql) {
        // The URI only selects the write pool; the SQL runs as given, and only SQLException is
        // caught.
        if (uri == null || TextUtils.isEmpty(sql)) {
            return;
        }
        WriteThreadTask task = new WriteThreadTask() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                    db.execSQL(sql);
                } catch (SQLException e) {
                    Timber.d(e, "");
                    logException(e);
                }
            }
        };
        getWriteThreadPool(uri).execute(task);
    }

    /**
     * Calls shutdownNow on every pool, empties the table list, and closes and nulls the helper.
     * Later calls that reach mOpenHelper or mUriMatcher then hit null.
     */
    public void clear(){
        mUriMatcher = null;
        if(mTables != null){
            mTables.clear();
        }
        if(writeThreadPools != null){
            for(WriteDbThreadPool pool : writeThreadPools.values()){
                if(pool != null){
                    pool.shutdownNow();
                }
            }
            writeThreadPools = null;
        }

        if(mOpenHelper != null){
            mOpenHelper.close();
            mOpenHelper = null;
        }
    }

    /**
     * 更新表
     */
    protected void doUpgrade(SQLiteDatabase db, int oldVersion) {
        // For the subclass's onUpgrade: passes the old version to each table in list order.
        ArrayList<BaseDBTable> tables = getTables();
        for (BaseDBTable table : tables) {
            table.upgradeTable(db,oldVersion);
        }
    }

    /**
     * 删除表
     */
    protected void dropTables(SQLiteDatabase db) {
        // Drops every registered table in list order.
        ArrayList<BaseDBTable> tables = getTables();
        for (BaseDBTable table : tables) {
            table.dropTable(db);
        }
    }

    /**
     * 创建表
     */
    protected void createTables(SQLiteDatabase db) {
        // Called from DatabaseHelper.onCreate when the database file is first created.
        ArrayList<BaseDBTable> tables = getTables();
        for (BaseDBTable table : tables) {
            table.createTable(db);
        }
    }

    /**数据库处理辅助类*/
    protected class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Separate read-only connection, opened once by getReadableDatabase and reused until
         * close.
         */
        private SQLiteDatabase readOnlyDatabase;
        private String databaseName;

        public DatabaseHelper(Context context, String dbName) {
            // The version comes from the subclass. When it is above the stored version,
            // SQLiteOpenHelper calls onUpgrade, which hands off to the subclass hook.
            super(context, dbName, null, getDatabaseVersion());
            databaseName = dbName;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Timber.d("create the new database...");
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Timber.d("update the database...oldVersion=%d,newVersion=%d",oldVersion,newVersion);
            BaseDatabaseAccess.this.onUpgrade(db,oldVersion,newVersion);
        }

        @Override
        public synchronized void close() {
            // Closes the helper's own connection, then the cached read-only one.
            super.close();
            if (readOnlyDatabase != null && readOnlyDatabase.isOpen()) {
                readOnlyDatabase.close();
            }
            readOnlyDatabase = null;
        }

        @Override
        public synchronized SQLiteDatabase getWritableDatabase() {
            // Runs the beforeOpenDatabase hook on every call, before SQLiteOpenHelper opens or
            // returns its connection.
            beforeOpenDatabase();
            return super.getWritableDatabase();
        }

        @Override
        public synchronized SQLiteDatabase getReadableDatabase() {
            beforeOpenDatabase();
            if (readOnlyDatabase != null)
                return readOnlyDatabase;
            // Opening for writing first lets onCreate or onUpgrade bring the file to the current
            // version; a failure is only logged, and the read-only open is still tried. On a first
            // read the hook therefore runs twice.
            try {
                getWritableDatabase();
            } catch (SQLiteException e) {
                Timber.w(e, "DatabaseHelper Couldn't open " + databaseName
                        + " for writing (will try read-only):");
            }
            // Context.getDatabasePath resolves the same file name the helper was built with.
            final String DBPATH = ApplicationHolder.getApplication().getDatabasePath(databaseName).getPath();
            readOnlyDatabase = SQLiteDatabase.openDatabase(DBPATH, null,
                    SQLiteDatabase.OPEN_READONLY);
            // On a version mismatch, e.g. a file still at 1 while the subclass reports 2 because
            // the writable open failed, the connection is closed and an exception is thrown
            // instead of reading the old schema.
            if (readOnlyDatabase.getVersion() != getDatabaseVersion()) {
                SQLiteException versionError = new SQLiteException(
                        "Can't upgrade read-only database from version "
                                + readOnlyDatabase.getVersion() + " to "
                                + getDatabaseVersion() + ": " + DBPATH);
                readOnlyDatabase.close();
                readOnlyDatabase = null;
                throw versionError;
            }

            // onOpen is called so that the helper's open hook also sees this connection.
            onOpen(readOnlyDatabase);
            return readOnlyDatabase;
        }

    }

    /**
     * 取得URI中的记录id
     */
    private String getIdFromUri(Uri uri) {
        // Returns the second path segment or "": /t/7 gives "7", and /t gives "".
        List<String> ids = uri.getPathSegments();
        if (ids == null || ids.size() <= 1)
            return "";

        return uri.getPathSegments().get(1);
    }

    /**
     * 取得URI中的表名
     */
    private String getTableNameFromUri(Uri uri) {
        // Returns the first path segment, or "" for a null URI. A URI with no path segments makes
        // get(0) throw.
        if(uri != null){
            Timber.i("uri=" + uri.toString());
            List<String> ids = uri.getPathSegments();
            if (ids == null)
                return "";
            return ids.get(0);

        }else {
            Timber.i("uri=null"  + toString());
            return "";
        }

    }

    /**
     * 从URI中构造SQL条件选择类
     */
    private SqlSelection buildSelection(Uri uri, String selection,
                                        String[] selectionArgs) {
        // The caller's selection comes first, then an _id = ? clause whose parameter is the URI's
        // id, when there is one.
        SqlSelection whereClause = new SqlSelection();
        whereClause.appendClause(selection, selectionArgs);

        String id = getIdFromUri(uri);
        if (!TextUtils.isEmpty(id)) {
            whereClause.appendClause("_id = ?",
                    new String[] { id });
        }

        return whereClause;
    }

    /**
     * 在打开数据库前回调
     */
    protected void beforeOpenDatabase() {
    }

    /**
     * Empty hook called from the catch blocks here, which a subclass can override to report
     * exceptions; beforeOpenDatabase above is a similar empty hook run before each database open.
     */
    protected void logException(Throwable throwable) {
    }
}
