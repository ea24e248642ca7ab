// Stand-in for the cloud-game streaming SDK's log (obfuscated a.a.a.c.k): android.util.Log, verbose lines only
// when the debug switch a is on.
package a.a.a.c;

import android.util.Log;

public class k {
    /** The SDK's debug switch (WLinkConfig.openDebug). */
    public static boolean a = false;

    public static void a(String msg) {
        if (a) Log.d("CloudGame", msg);
    }

    public static void a(String tag, String msg) {
        if (a) Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (a) Log.w(tag, msg);
    }
}
