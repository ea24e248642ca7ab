package app.gamedetail;

import android.util.Log;

/**
 * Logcat output of the account SDK, under one tag.
 */
public class DebugLog {
    private static final String TAG = "AccountSdk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
