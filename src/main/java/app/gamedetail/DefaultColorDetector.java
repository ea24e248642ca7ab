/*
 * Decides once per process whether plain TextView text renders in pure greys, by drawing a tiny
 * glyph and scanning every pixel of the result. The answer is cached in a singleton. getInstance
 * creates the detector under a class lock on first use, the constructor runs the pixel check
 * against the application context, and isDefaultColor returns the stored flag.
 */
package app.gamedetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syroria.lib_framework.BaseApplication;

public class DefaultColorDetector {

    private static DefaultColorDetector instance;

    private boolean isDefault = true;

    private DefaultColorDetector() {
        // The result is inverted, so isDefault is true only when every pixel has equal red, green
        // and blue. A rendering failure makes checkDefaultColor return true, so isDefault becomes
        // false.
        isDefault = !checkDefaultColor(BaseApplication.Companion.get());
    }

    public static DefaultColorDetector getInstance() {
        synchronized (DefaultColorDetector.class) {
            if (instance == null) {
                instance = new DefaultColorDetector();
            }
        }
        return instance;
    }

    // Renders a small text and reports whether any pixel is not grey (or the rendering failed)
    private static boolean checkDefaultColor(Context context) {
        TextView text = new TextView(context);
        text.setIncludeFontPadding(false);
        text.setGravity(Gravity.CENTER);
        text.setText("8");
        // A text size of 2 keeps the drawing cache tiny, so the nested scan below touches few
        // pixels.
        text.setTextSize(2);
        text.setDrawingCacheEnabled(true);
        text.setPadding(0, 0, 0, 0);
        text.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
        Bitmap b = text.getDrawingCache();
        if (b == null) {
            return true;
        }
        Bitmap bitmap = Bitmap.createBitmap(b);
        if (bitmap == null) {
            return true;
        }
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                int colorInt = bitmap.getPixel(i, j);
                // For example, 0xFF808080 has equal channels and counts as grey, while 0xFF808081
                // differs in blue and ends the scan with true.
                if (Color.red(colorInt) != Color.green(colorInt)
                        || Color.red(colorInt) != Color.blue(colorInt) ||
                        Color.green(colorInt) != Color.blue(colorInt)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDefaultColor() {
        return isDefault;
    }

}
