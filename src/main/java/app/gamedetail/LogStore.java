package app.gamedetail;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

/**
 * The log cache files of the statistics log sender, in the app's files directory: one for the
 * realtime log (type 0) and one for the daily log (type 1), each a serialized AnalyticsLog.
 */
public class LogStore {
    private static final String LOG_CACHE_FILE = ".stat_log_cache";
    private static final String DAILY_SEND_LOG_CACHE_FILE = ".stat_daily_log_cache";

    private static LogStore sInstance;
    private final Context mContext;

    private LogStore(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized LogStore getStoreHelper(Context context) {
        if (sInstance == null) {
            sInstance = new LogStore(context);
        }
        return sInstance;
    }

    public String getLogCacheFileName() {
        return LOG_CACHE_FILE;
    }

    public String getDailySendLogCacheFileName() {
        return DAILY_SEND_LOG_CACHE_FILE;
    }

    /**
     * The stored bytes of the log of the given type (0 realtime, 1 daily), or null when there is
     * none or it can't be read.
     */
    public synchronized byte[] getCachedLog(int logType) {
        File file = new File(mContext.getFilesDir(), logType == 1 ? DAILY_SEND_LOG_CACHE_FILE : LOG_CACHE_FILE);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return ErrorUtil.readInputStream(in);
        } catch (Exception e) {
            Logger3.error("read log cache failed", e);
            return null;
        } finally {
            ErrorUtil.closeInputStream(in);
        }
    }

    /**
     * Replaces the named file with data.
     */
    public synchronized void storeAsFile(byte[] data, String fileName) {
        try {
            ErrorUtil.writeToFile(new File(mContext.getFilesDir(), fileName), data);
        } catch (Exception e) {
            Logger3.error("store log cache failed", e);
        }
    }

    public synchronized boolean isCacheFileExists() {
        return new File(mContext.getFilesDir(), LOG_CACHE_FILE).exists();
    }

    public synchronized void deleteFiles() {
        new File(mContext.getFilesDir(), LOG_CACHE_FILE).delete();
    }

    public synchronized void deleteDailySendLogFiles() {
        new File(mContext.getFilesDir(), DAILY_SEND_LOG_CACHE_FILE).delete();
    }
}
