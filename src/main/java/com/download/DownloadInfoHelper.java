package com.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.download.database.DownloadDatabaseAccess;
import com.download.database.tables.DownloadTable;
import com.framework.utils.AH;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 下载任务信息的创建、存储路径与入库（表 {@link DownloadTable}）
 */
public class DownloadInfoHelper {

    private static final String DEFAULT_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * 根据可下载的数据模型和下载准备监听创建下载任务，尚未入库
     */
    public static DownloadModel createDownloadTask(IDownloadModel model, OnPrepareListener l) {
        DownloadModel downloadModel = new DownloadModel();
        downloadModel.setPackageName(model.getPackageName());
        if (!TextUtils.isEmpty(model.getAppName())) {
            downloadModel.setAppName(model.getAppName());
        }
        downloadModel.setDownloadUrl(model.getDownloadUrl());
        downloadModel.setDownloadMd5(model.getDownloadMd5());
        downloadModel.setIconUrl(model.getIconUrl());
        downloadModel.setTotalBytes(model.getDownloadSize());
        downloadModel.setMimeType(DEFAULT_MIME_TYPE);
        downloadModel.setCreateDate(System.currentTimeMillis());
        downloadModel.setStatus(1, false);
        if (model instanceof ISourceDownloadModel) {
            downloadModel.setSource(((ISourceDownloadModel) model).getDownloadSource());
        }
        if (model instanceof IVisibleDownloadModel) {
            downloadModel.setVisibility(((IVisibleDownloadModel) model).getVisible());
        }
        if (model instanceof IDownloadPatchModel) {
            downloadModel.setIsPatch(((IDownloadPatchModel) model).isPatch());
        }
        if (l != null) {
            downloadModel.setPriority(l.getDownloadPriority());
            downloadModel.setOnlyWifi(l.isOnlyWifi());
            downloadModel.setAutoInstall(l.isAutoInstall());
            if (l.getStorageType() != -1) {
                downloadModel.setStorageType(l.getStorageType());
            }
        }
        downloadModel.setDownloadImplType(DownloadImplType.OKHttp);
        return downloadModel;
    }

    /**
     * 下载文件所在目录：存储类型 0 为应用内部目录，1 为内置存储，2 为外置存储卡，
     * 其下按任务来源分目录（见 {@link DownloadSource#getPathBySourcekind(int)}）
     */
    public static File buildDownloadPath(DownloadModel model) {
        Context context = AH.getApplication();
        File base = null;
        int storageType = model.getStorageType();
        if (storageType == 1 || storageType == 2) {
            File[] dirs = context.getExternalFilesDirs(null);
            if (dirs != null && dirs.length > 0) {
                int index = storageType == 2 && dirs.length > 1 && dirs[1] != null ? 1 : 0;
                base = dirs[index];
            }
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "download" + DownloadSource.getPathBySourcekind(model.getSource()));
        if (!dir.exists() && !dir.mkdirs()) {
            Timber.w("创建下载目录失败 %s", dir);
        }
        return dir;
    }

    /**
     * 新增下载任务记录
     *
     * @return 记录 id，失败时为 -1
     */
    public static long insertDownloadInfo(DownloadModel model) {
        if (model == null) {
            return -1;
        }
        DownloadDatabaseAccess access = DownloadDatabaseAccess.getInstance();
        return access.insert(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, toContentValues(model));
    }

    /**
     * 更新下载任务记录，只更新已入库（id &gt; 0）的任务
     */
    public static void updateInfo(DownloadModel model) {
        if (model == null || model.getId() <= 0) {
            return;
        }
        DownloadDatabaseAccess.getInstance().update(model.getDownloadsUri(), toContentValues(model), null, null, null);
    }

    /**
     * 读取全部下载任务
     */
    public static List<DownloadModel> loadDatabaseDownloads() {
        List<DownloadModel> list = new ArrayList<>();
        DownloadDatabaseAccess access = DownloadDatabaseAccess.getInstance();
        Cursor cursor = null;
        try {
            cursor = access.syncQuery(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, null, null, null,
                    DownloadTable.COLUMN_ID + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(cursor));
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 把旧数据库游标当前行的下载任务存入新表
     *
     * @param ownPackageName 本应用包名，本应用的旧升级包任务不迁移
     * @param extras         需要合并进任务扩展字段的数据，可为 null
     * @return 迁移后的任务，跳过时为 null
     */
    public static DownloadModel saveOldDownldInfo(Cursor cursor, String ownPackageName, JSONObject extras) {
        if (cursor == null || cursor.isAfterLast()) {
            return null;
        }
        DownloadModel model = fromCursor(cursor);
        if (TextUtils.isEmpty(model.getPackageName()) || TextUtils.isEmpty(model.getDownloadUrl())
                || model.getPackageName().equals(ownPackageName)) {
            return null;
        }
        if (extras != null) {
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                model.putExtra(key, extras.opt(key), false);
            }
        }
        model.setId(0);
        long id = insertDownloadInfo(model);
        if (id > 0) {
            model.setId(id);
        }
        return model;
    }

    static ContentValues toContentValues(DownloadModel model) {
        ContentValues values = new ContentValues();
        values.put(DownloadTable.COLUMN_PACKAGE_NAME, model.getPackageName());
        values.put(DownloadTable.COLUMN_APP_NAME, model.getAppName());
        values.put(DownloadTable.COLUMN_URL, model.getDownloadUrl());
        values.put(DownloadTable.COLUMN_ICON_URL, model.getIconUrl());
        values.put(DownloadTable.COLUMN_MD5, model.getDownloadMd5());
        values.put(DownloadTable.COLUMN_FILE_NAME, model.getFileName());
        values.put(DownloadTable.COLUMN_MIME_TYPE, model.getMimeType());
        values.put(DownloadTable.COLUMN_DESCRIPTION, model.getDescription());
        values.put(DownloadTable.COLUMN_TOTAL_BYTES, model.getTotalBytes());
        values.put(DownloadTable.COLUMN_CURRENT_BYTES, model.getCurrentBytes());
        values.put(DownloadTable.COLUMN_STATUS, model.getStatus());
        values.put(DownloadTable.COLUMN_VISIBILITY, model.getVisibility());
        values.put(DownloadTable.COLUMN_SOURCE, model.getSource());
        values.put(DownloadTable.COLUMN_PRIORITY, model.getPriority());
        values.put(DownloadTable.COLUMN_STORAGE_TYPE, model.getStorageType());
        values.put(DownloadTable.COLUMN_CREATE_DATE, model.getCreateDate());
        values.put(DownloadTable.COLUMN_LAST_MOD, model.getLastMod());
        values.put(DownloadTable.COLUMN_NUM_FAILED, model.getNumFailed());
        values.put(DownloadTable.COLUMN_IS_PATCH, model.isPatch() ? 1 : 0);
        values.put(DownloadTable.COLUMN_ETAG, model.getHeaderETag());
        values.put(DownloadTable.COLUMN_ONLY_WIFI, model.isOnlyWifi() ? 1 : 0);
        values.put(DownloadTable.COLUMN_AUTO_INSTALL, model.getAutoInstall() ? 1 : 0);
        values.put(DownloadTable.COLUMN_STAT_SOURCE, model.getStatSource());
        values.put(DownloadTable.COLUMN_STAT_FLAG, model.getStatFlag());
        // The request's threads write the extras too: they are read under the lock that putExtra holds.
        synchronized (model) {
            values.put(DownloadTable.COLUMN_EXTRAS, model.getExtras().toString());
        }
        return values;
    }

    /**
     * 读取游标当前行，缺少的列保持默认值；读取期间不发送任何变化通知
     */
    static DownloadModel fromCursor(Cursor cursor) {
        DownloadModel model = new DownloadModel();
        model.beginInitial();
        model.setId(getLong(cursor, DownloadTable.COLUMN_ID, 0));
        model.setPackageName(getString(cursor, DownloadTable.COLUMN_PACKAGE_NAME));
        String appName = getString(cursor, DownloadTable.COLUMN_APP_NAME);
        if (!TextUtils.isEmpty(appName)) {
            model.setAppName(appName);
        }
        model.setDownloadUrl(getString(cursor, DownloadTable.COLUMN_URL));
        model.setIconUrl(getString(cursor, DownloadTable.COLUMN_ICON_URL));
        model.setDownloadMd5(getString(cursor, DownloadTable.COLUMN_MD5));
        model.setFileName(getString(cursor, DownloadTable.COLUMN_FILE_NAME));
        model.setMimeType(getString(cursor, DownloadTable.COLUMN_MIME_TYPE));
        model.setDescription(getString(cursor, DownloadTable.COLUMN_DESCRIPTION));
        model.setTotalBytes(getLong(cursor, DownloadTable.COLUMN_TOTAL_BYTES, 0));
        model.setCurrentBytes(getLong(cursor, DownloadTable.COLUMN_CURRENT_BYTES, 0));
        model.setStatus((int) getLong(cursor, DownloadTable.COLUMN_STATUS, 1), false);
        model.setVisibility((int) getLong(cursor, DownloadTable.COLUMN_VISIBILITY, 1));
        model.setSource((int) getLong(cursor, DownloadTable.COLUMN_SOURCE, 0));
        model.setPriority((int) getLong(cursor, DownloadTable.COLUMN_PRIORITY, 0));
        model.setStorageType((int) getLong(cursor, DownloadTable.COLUMN_STORAGE_TYPE, 1));
        model.setCreateDate(getLong(cursor, DownloadTable.COLUMN_CREATE_DATE, 0));
        model.setLastMod(getLong(cursor, DownloadTable.COLUMN_LAST_MOD, 0));
        model.setNumFailed((int) getLong(cursor, DownloadTable.COLUMN_NUM_FAILED, 0));
        model.setIsPatch(getLong(cursor, DownloadTable.COLUMN_IS_PATCH, 0) == 1);
        String etag = getString(cursor, DownloadTable.COLUMN_ETAG);
        model.setHeaderETag(etag == null ? "" : etag);
        model.setOnlyWifi(getLong(cursor, DownloadTable.COLUMN_ONLY_WIFI, 1) == 1);
        model.setAutoInstall(getLong(cursor, DownloadTable.COLUMN_AUTO_INSTALL, 1) == 1);
        model.setStatSource((int) getLong(cursor, DownloadTable.COLUMN_STAT_SOURCE, 0));
        model.setStatFlag(getString(cursor, DownloadTable.COLUMN_STAT_FLAG));
        String extras = getString(cursor, DownloadTable.COLUMN_EXTRAS);
        if (!TextUtils.isEmpty(extras)) {
            try {
                new JSONObject(extras);
                model.setExtras(extras);
            } catch (JSONException e) {
                Timber.w(e);
            }
        }
        model.endInitial();
        return model;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long getLong(Cursor cursor, String column, long def) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? def : cursor.getLong(index);
    }
}
