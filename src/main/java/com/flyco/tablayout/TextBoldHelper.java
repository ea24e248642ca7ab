/*
 * Applies a text-weight mode to a TextView, chosen by a float factor. FAKE turns on the paint's
 * synthetic bold, XML keeps the current typeface but requests its bold style, 0 resets to plain,
 * and a positive factor strokes the glyphs only when selected. Negative factors other than FAKE
 * and XML leave the view unchanged.
 */
package com.flyco.tablayout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.TextView;

public class TextBoldHelper {

    public static final int NORMAL = 0;
    public static final float BOLD = .02f;
    public static final float BOLDER = .03f;
    public static final float BOLDEST = .04f;
    public static final int FAKE = -1;
    public static final int XML = -2;

    public static void bold(TextView tv, float strokeWidthFactory, boolean selected) {
        // The exact float comparisons work because FAKE and XML are small integers that a float
        // represents exactly.
        if (strokeWidthFactory == FAKE) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            TextPaint paint = tv.getPaint();
            paint.setFakeBoldText(true);
            paint.setStrokeWidth(0);
        } else if (strokeWidthFactory == XML) {
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            TextPaint paint = tv.getPaint();
            paint.setFakeBoldText(false);
            paint.setStrokeWidth(0);
        } else if (strokeWidthFactory == 0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            TextPaint paint = tv.getPaint();
            paint.setFakeBoldText(false);
            paint.setStrokeWidth(0);

        } else if (strokeWidthFactory>0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            TextPaint paint = tv.getPaint();
            paint.setFakeBoldText(false);
            if (selected){
                // Adding a stroke around the filled glyphs thickens them without changing the
                // typeface.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                /**
                 * 就是整一个代码强制缩放下的对字体粗细的影响
                 */
                float density = tv.getContext().getResources().getDisplayMetrics().density;
                // Scales the stroke by sqrt(density / 3), so density 3 gives factor 1 and density
                // 2 gives about 0.816.
                double sqrt = Math.sqrt(density / 3f);
                // For example, 42px text with BOLD (0.02) at density 3 gives a 0.84px stroke.
                float strokeWidth = (float) (tv.getTextSize() * strokeWidthFactory * sqrt);
                paint.setStrokeWidth(strokeWidth);

            } else {
                // Unselected text goes back to plain fill with no stroke, so only the selected tab
                // looks heavier.
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0);
            }
        }

    }


}
