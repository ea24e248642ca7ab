package com.framework.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * 调试日志：追加写入应用外部文件目录（不可用时为内部文件目录）下的 logs/debug.log
 */
public class LoggerUtils {

    private static final long MAX_SIZE = 2 * 1024 * 1024;

    public static synchronized void writeDebugLog(Context context, String content) {
        if (context == null || content == null) {
            return;
        }
        File dir = context.getExternalFilesDir("logs");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "logs");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "debug.log");
        // Starts over once the file exceeds MAX_SIZE.
        boolean append = !file.exists() || file.length() < MAX_SIZE;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            out.write((time + "\n" + content + "\n\n").getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            Timber.w(e);
        } finally {
            FileUtils.closeSilent(out);
        }
    }
}
