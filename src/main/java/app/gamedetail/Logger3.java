package app.gamedetail;

import android.util.Log;

/**
 * Log helper of the statistics log sender (tag "Statistics" where the caller names none).
 * Verbose, debug and info lines are written only while logControl is on; warnings and errors
 * always.
 */
public final class Logger3 {
    private static final String TAG = "Statistics";

    /**
     * Off by default; callers also check it before building costly messages.
     */
    public static boolean logControl = false;

    private Logger3() {
    }

    public static void verbose(String tag, String msg) {
        if (logControl) {
            Log.v(tag, msg);
        }
    }

    public static void verbose(String tag, Throwable e) {
        if (logControl) {
            Log.v(tag, "", e);
        }
    }

    public static void debug(String msg) {
        if (logControl) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (logControl) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable e) {
        if (logControl) {
            Log.i(tag, msg, e);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
