package com.syroria.app.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Log output of the older screens; errors are also kept in memory so that
 * writeErrorLogToSDCard can save them to a file.
 */
public class LogUtil {

    /** Whether i and d print; errors always print. */
    public static boolean DEBUG = true;

    private static final int MAX_KEPT_ERRORS = 200;
    private static final List<String> errorLogs = new ArrayList<>();

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        synchronized (errorLogs) {
            if (errorLogs.size() >= MAX_KEPT_ERRORS) {
                errorLogs.remove(0);
            }
            errorLogs.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())
                    + " " + tag + ": " + msg);
        }
    }

    /**
     * Writes the errors logged so far to error_log_yyyyMMdd_HHmmss.txt in the app's external files
     * directory (the internal files directory when there is none).
     */
    public static void writeErrorLogToSDCard(Context context, Date date) {
        if (context == null) {
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "error_log_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date) + ".txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            synchronized (errorLogs) {
                for (String line : errorLogs) {
                    writer.write(line);
                    writer.write("\n");
                }
            }
        } catch (Exception e) {
            Log.e("LogUtil", "writeErrorLogToSDCard: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
