// Stand-in for the cloud-game streaming SDK's full-screen helper (a.a.a.c.WindowUtil): the same as l.
package a.a.a.c;

import android.content.Context;
import android.view.Window;

public class WindowUtil {
    public static boolean a(Context context) {
        return l.a(context);
    }

    public static void a(Window window) {
        l.a(window);
    }
}
