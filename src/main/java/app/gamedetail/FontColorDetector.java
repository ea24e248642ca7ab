package app.gamedetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Tells whether text is drawn in the theme's own primary text colour. Some system font themes
 * recolour all text; stroke-bolding is only applied when they do not. The check runs once, on
 * the context first given.
 */
public class FontColorDetector {

    private static volatile FontColorDetector sInstance;

    private final boolean defaultColor;

    private FontColorDetector(Context context) {
        defaultColor = detect(context);
    }

    public static FontColorDetector getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FontColorDetector.class) {
                if (sInstance == null) {
                    sInstance = new FontColorDetector(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isDefaultColor() {
        return defaultColor;
    }

    private static boolean detect(Context context) {
        try {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            int themeColor;
            try {
                themeColor = a.getColor(0, Color.BLACK);
            } finally {
                a.recycle();
            }
            int textColor = new TextView(context).getCurrentTextColor();
            // only the colour itself is compared; themes give the same colour different alphas
            return (themeColor & 0x00FFFFFF) == (textColor & 0x00FFFFFF);
        } catch (Throwable e) {
            return true;
        }
    }
}
