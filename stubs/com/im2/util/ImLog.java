// Stand-in for the IM engine's log (com.im2.util.ImLog, not in the tree): the engine is left out, so it keeps no log; writing it out writes an empty IM log file.
package com.im2.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImLog {

    /** Writes the IM log to im_log_yyyyMMdd_HHmmss.txt in the app's external files directory. */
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
            writer.flush();
        } catch (Exception ignored) {
        }
    }
}
