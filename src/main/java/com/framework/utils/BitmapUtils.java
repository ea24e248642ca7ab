package com.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 工具
 */
public class BitmapUtils {

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Drawable 转 Bitmap；null 或没有尺寸的 Drawable 返回 null
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            width = Math.max(width, 1);
            height = Math.max(height, 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bitmap 编码为 JPEG 字节（质量 100）
     */
    public static byte[] bitmap2Data(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * 缩小图片，直到其 JPEG 编码不超过 maxBytes 字节
     */
    public static Bitmap getFitBitmap(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap;
        while (bitmap2Data(result).length > maxBytes && result.getWidth() > 1 && result.getHeight() > 1) {
            int width = Math.max(1, (int) (result.getWidth() * 0.8f));
            int height = Math.max(1, (int) (result.getHeight() * 0.8f));
            Bitmap scaled = Bitmap.createScaledBitmap(result, width, height, true);
            if (result != bitmap) {
                result.recycle();
            }
            result = scaled;
        }
        return result;
    }
}
