package app.gamedetail;

import android.util.Log;

/**
 * Log helper of the statistics log sender (tag "Statistics" where the caller names none): a
 * verbose, b debug, c info, d warn, e error. Verbose, debug and info lines are written only while
 * logControl is on; warnings and errors always.
 */
public final class Logger3 {
    private static final String TAG = "Statistics";

    /**
     * Off by default; callers also check it before building costly messages.
     */
    public static boolean logControl = false;

    private Logger3() {
    }

    public static void a(String tag, String msg) {
        if (logControl) {
            Log.v(tag, msg);
        }
    }

    public static void a(String tag, Throwable e) {
        if (logControl) {
            Log.v(tag, "", e);
        }
    }

    public static void b(String msg) {
        if (logControl) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg) {
        b(msg);
    }

    public static void c(String msg) {
        c(TAG, msg);
    }

    public static void c(String tag, String msg) {
        if (logControl) {
            Log.i(tag, msg);
        }
    }

    public static void c(String tag, String msg, Throwable e) {
        if (logControl) {
            Log.i(tag, msg, e);
        }
    }

    public static void d(String msg) {
        Log.w(TAG, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    public static void warn(String msg) {
        d(msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
