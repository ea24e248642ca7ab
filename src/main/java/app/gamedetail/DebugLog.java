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
}
