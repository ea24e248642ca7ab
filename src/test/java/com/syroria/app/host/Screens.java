package com.syroria.app.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows: the texts of its visible views, and a PNG of it. */
public final class Screens {
    private Screens() {
    }

    /** Taps the view as a user would: it fails unless the view is shown and has a width and a height on screen. */
    public static boolean tap(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("can't be tapped (" + (view.isShown() ? "" : "not shown, ") + view.getWidth()
                    + " x " + view.getHeight() + " px): " + view);
        }
        return view.performClick();
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, 0, 0, root.getWidth(), root.getHeight(), out);
        return out;
    }

    /** Only what is on screen: hidden views, views of no width or height, and pages or rows outside the root's bounds,
     * are left out. */
    private static void collect(View v, int x, int y, int width, int height, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() <= 0 || v.getHeight() <= 0) return;
        if (width > 0 && (x >= width || y >= height || x + v.getWidth() <= 0 || y + v.getHeight() <= 0)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                collect(c, x + c.getLeft() - g.getScrollX() + (int) c.getTranslationX(),
                        y + c.getTop() - g.getScrollY() + (int) c.getTranslationY(), width, height, out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Draws the view as laid out (or at 1080x1920 when it has no size yet) into dir/name.png. */
    public static File png(View root, File dir, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
