// Stand-in for the cloud-game streaming SDK's display-cutout helper (obfuscated a.a.a.c.m and the NotchUtil /
// DisplayUtils names of other SDK builds): a is "the window has a cutout", b "the device vendor's notch
// switch is on" (no vendor switch here), c the cutout's depth in pixels (0 without one).
package a.a.a.c;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class m {
    public static boolean a(Context context) {
        return c(context) > 0;
    }

    public static boolean b(Context context) {
        return false;
    }

    public static int c(Context context) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < 28) return 0;
        android.view.View decor = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        if (insets == null) return 0;
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null) return 0;
        return Math.max(Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()),
                Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()));
    }
}
