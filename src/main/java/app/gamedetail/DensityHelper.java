package app.gamedetail;

import android.content.Context;

/**
 * Converts between dp and pixels with the display density of the given context.
 */
public class DensityHelper {

    /**
     * Rounds to the nearest pixel, e.g. 20dp at density 2.75 gives 55px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
