package com.syroria.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

import com.syroria.app.common.Constant;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    /**
     * The whole content of the scroll view (not only its visible part) drawn on white.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the view (laid out at its measured size when it has none yet) and saves it as PNG
     * name_millis.png in the app's picture cache directory; its path, or "" when it failed.
     */
    public static String viewSaveToImage(View view, String name) {
        Bitmap bitmap = FileUtil.createBitmap(view);
        if (bitmap == null) {
            return "";
        }
        FileUtil.createDirPath(Constant.PIC_CACHE_DIR);
        File file = new File(Constant.PIC_CACHE_DIR, name + "_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("ImageUtil", "viewSaveToImage: " + e);
            return "";
        }
    }
}
