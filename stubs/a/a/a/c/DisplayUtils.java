// Stand-in for the cloud-game streaming SDK's display-cutout helper (a.a.a.c.DisplayUtils): the same answers as m.
package a.a.a.c;

import android.content.Context;

public class DisplayUtils {
    public static boolean a(Context context) {
        return m.a(context);
    }

    public static boolean b(Context context) {
        return m.b(context);
    }

    public static int c(Context context) {
        return m.c(context);
    }
}
