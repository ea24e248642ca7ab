package com.syroria.app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

/**
 * The default round picture shown while a round image loads or when it fails: a light grey disc,
 * drawn once per size and kept.
 */
public class ImageLoadCirDefaultCacheUtil {

    private static final int DEFAULT_CIRCLE_COLOR = Color.parseColor("#E5E5E5");

    private static final SparseArray<Bitmap> cache = new SparseArray<>();

    public static synchronized Bitmap getCirCacheBitmap(Context context, int width) {
        int size = Math.max(width, 1);
        Bitmap bitmap = cache.get(size);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(DEFAULT_CIRCLE_COLOR);
            new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            cache.put(size, bitmap);
        }
        return bitmap;
    }
}
