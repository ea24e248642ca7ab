// Stand-in for lib_zxing's DisplayUtil (com.uuzuche.lib_zxing, not served): dp to px and the
// screen size in pixels, filled from the display metrics once a context is seen.
package com.uuzuche.lib_zxing;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    public static int screenWidthPx;
    public static int screenhightPx;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenhightPx = dm.heightPixels;
    }

    public static int dip2px(Context context, float dipValue) {
        initDisplayOpinion(context);
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
