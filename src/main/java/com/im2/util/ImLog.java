package com.im2.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/**
 * The IM engine's log: each line goes to logcat and is kept (the last MAX_LINES) so that
 * writeErrorLogToSDCard can write them to a file for a bug report.
 */
public class ImLog {

    private static final int MAX_LINES = 2000;

    private static final Deque<String> lines = new ArrayDeque<>();

    public static void i(String tag, String msg, Context context) {
        Log.i(tag, msg);
        keep("I", tag, msg);
    }

    public static void d(String tag, String msg, Context context) {
        Log.d(tag, msg);
        keep("D", tag, msg);
    }

    public static void e(String tag, String msg, Context context) {
        Log.e(tag, msg);
        keep("E", tag, msg);
    }

    private static void keep(String level, String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        synchronized (lines) {
            lines.addLast(time + " " + level + "/" + tag + ": " + msg);
            while (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
        }
    }

    /** Writes the kept IM log to im_log_yyyyMMdd_HHmmss.txt in the app's external files directory. */
    public static void writeErrorLogToSDCard(Context context, Date date) {
        if (context == null) {
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "im_log_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date) + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            synchronized (lines) {
                for (String line : lines) {
                    writer.write(line);
                    writer.write('\n');
                }
            }
            writer.flush();
        } catch (Exception ignored) {
        }
    }
}
