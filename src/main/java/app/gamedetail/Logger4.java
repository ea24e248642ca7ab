package app.gamedetail;

import android.util.Log;

/**
 * Log helper of the virtual-app engine (its VLog). Debug and info lines are written only while
 * enabled; warnings and errors always. Messages may be format strings with arguments.
 */
public final class Logger4 {
    public static boolean enabled = false;

    private Logger4() {
    }

    private static String format(String msg, Object... args) {
        if (msg == null) return "";
        if (args == null || args.length == 0) return msg;
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        if (enabled) Log.d(tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        if (enabled) Log.i(tag, format(msg, args));
    }

    public static void log(String tag, String msg, Object... args) {
        if (enabled) Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
