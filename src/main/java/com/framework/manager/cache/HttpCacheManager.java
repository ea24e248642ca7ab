/*
 * Stores response text keyed by request string in a disk LRU cache under the app's internal cache
 * directory, with a 10 MB cap and one value per entry. A single lazily created instance opens the
 * cache once; if the directory cannot be made or opening fails, diskLruCache stays null, reads
 * report nothing and saves are skipped. Reads and writes hash the key the same way, so they
 * address the same entry. asyncSaveCache and syncGetJsonCache move that work onto a background
 * task through TaskUtil, and the latter hands parsed JSON back on the main thread. clearCache
 * works on a database table instead of the disk cache.
 */
package com.framework.manager.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.framework.database.FrameworkDatabaseAccess;
import com.framework.disklrucache.DiskLruCache;
import com.framework.utils.AH;
import com.framework.utils.DateUtils;
import com.framework.utils.StringUtils;
import com.framework.utils.TaskUtil;
import com.framework.utils.UMengEventUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HttpCacheManager {

    /**
     * Null when the cache directory could not be created or opening failed; every cache method
     * checks it first.
     */
    private DiskLruCache diskLruCache;
    private static HttpCacheManager instance;

    public static HttpCacheManager getInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // callers share one instance.
        synchronized (HttpCacheManager.class) {
            if (instance == null) {
                instance = new HttpCacheManager();
            }
            return instance;
        }
    }

    private HttpCacheManager() {
        File diskCacheDir = createDiskCacheDir(AH.getApplication(), "demo_framework_httpcache");
        if (diskCacheDir == null) {
            return;
        }
        try {
            // Opened with one value per entry, so reads and writes always use index 0; beyond 10 *
            // 1024 * 1024 bytes the cache evicts least recently used entries.
            diskLruCache = DiskLruCache.open(diskCacheDir, 1, 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            // On failure the field stays null and the manager acts as an empty cache.
            e.printStackTrace();
        }
    }

    @Deprecated
    public boolean clearCache() {
        // Deletes database rows dated before the time DateUtils gives for seven days back, or
        // dated 0; the disk cache is untouched and the result is always true.
        long dayBeforeOfTime = DateUtils.getDayBeforeOfTime(7);
        FrameworkDatabaseAccess.getInstance().delete(FrameworkDatabaseAccess.getInstance().CACHES_CONTENT_URI, "date < ?  OR date = 0", new String[]{String.valueOf(dayBeforeOfTime)}, null);
        return true;
    }

    /**
     * True only when an entry exists and its stream reports bytes available, so an entry with
     * empty content counts as absent.
     */
    public boolean isHaveCache(String key) {
        if (diskLruCache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshot = null;
        try {
            String keyMd5 = StringUtils.md5(key);
            snapshot = diskLruCache.get(keyMd5);
            if (snapshot != null) {
                InputStream inputStream = snapshot.getInputStream(0);
                if (inputStream != null
                        && inputStream.available() > 0) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The snapshot is closed on every path so its stream is released.
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return false;
    }

    /**
     * Returns "" when the disk cache is unavailable, null on a miss, on content of 5 MB or more or
     * on an error, and otherwise the stored bytes decoded as UTF-8.
     */
    public String getCache(String key) {
        if (diskLruCache == null) {
            return "";
        }
        DiskLruCache.Snapshot snapshot = null;
        String ret = null;
        try {
            String keyMd5 = StringUtils.md5(key);
            snapshot = diskLruCache.get(keyMd5);
            if (snapshot != null) {
                InputStream inputStream = snapshot.getInputStream(0);
                // 5 * 1024 * 1024 = 5,242,880 bytes; content at or above that is left unread and
                // null is returned.
                if (inputStream != null && inputStream.available() < 5 * 1024 * 1024) {
                    byte[] bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                    ret = new String(bytes, "UTF-8");
                }
            }
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        } catch (IOException | OutOfMemoryError e) {
            Timber.e(e);
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return ret;
    }

    /**
     * 在后台线程读取JSON缓存，并在主线程回调
     */
    public void syncGetJsonCache(final String key, final IGetCacheCallback listener) {
        // The read and the parse run off the main thread; empty or null content and invalid JSON
        // both give a null object, while the raw content still reaches the listener.
        TaskUtil.async(new Runnable() {
            @Override
            public void run() {
                final String content = getCache(key);
                JSONObject obj = null;
                if (!TextUtils.isEmpty(content)) {
                    try {
                        obj = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    // The inner Runnable can capture only effectively final locals, and obj is
                    // reassigned above, so it is copied first.
                    final JSONObject jsonCopy = obj;
                    TaskUtil.main(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCache(key, jsonCopy, content);
                        }
                    });
                }
            }
        });
    }

    public void asyncSaveCache(final String key, final String content) {
        // Empty key or content is rejected before any task is queued.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return;
        }
        TaskUtil.async(new Runnable() {
            @Override
            public void run() {
                syncSaveCacheBy(key, content);
            }
        });
    }

    /**
     * Synchronized so saves from several background tasks do not open edits on the cache at the
     * same time; edit can return null, and then nothing is written.
     */
    public synchronized void syncSaveCacheBy(String key, String content) {
        if (diskLruCache == null) {
            return;
        }
        // Checked again because this method can be called directly, not only through
        // asyncSaveCache.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return;
        }
        String keyMd5 = StringUtils.md5(key);
        DiskLruCache.Editor edit = null;
        OutputStream outputStream = null;
        try {
            edit = diskLruCache.edit(keyMd5);
            if (edit != null) {
                outputStream = edit.newOutputStream(0);
                if (outputStream != null) {
                    // getBytes() uses the platform default charset, which on Android is UTF-8,
                    // matching the decoding in getCache.
                    outputStream.write(content.getBytes());
                    outputStream.close();
                }
                // Until commit the previous value, if any, stays visible to readers.
                edit.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (edit != null) {
                try {
                    // Discards a half-written edit when writing or committing threw, freeing the
                    // entry for later edits; after a successful commit it does nothing.
                    edit.abortUnlessCommitted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed abort is reported as an analytics event carrying the key.
                    UMengEventUtils.onEvent("dev_http_request_cache_exception", "key", key);
                }
            }
        }
    }

    /**
     * Returns the named subdirectory of the app's internal cache directory, or null when that
     * directory is missing or the subdirectory cannot be made.
     */
    private File createDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            if (Log.isLoggable("httpcache", Log.ERROR)) {
                Log.e("httpcache", "default disk cache dir is null");
            }
            return null;
        }

        File result = new File(cacheDir, uniqueName);
        // A plain file with the same name is removed so mkdirs can create the directory.
        if (!result.isDirectory()) {
            result.delete();
        }
        // mkdirs returns false when the directory already exists, so exists() accepts that case.
        if (result.mkdirs() || result.exists()) {
            return result;
        }

        return null;
    }

    /**
     * Receives the key, the parsed object (null when the content is empty or not valid JSON) and
     * the raw content.
     */
    public static interface IGetCacheCallback {
        public void onCache(String key, JSONObject jsonObject, String content);
    }
}
