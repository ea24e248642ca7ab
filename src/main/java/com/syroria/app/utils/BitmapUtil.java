package com.syroria.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.syroria.app.common.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** Which corner of a rounded rectangle stays square. */
    public enum ROUND_TYPE {
        NO_TOP_LEFT, NO_TOP_RIGHT
    }

    /**
     * Decodes the image file; null when it cannot be read.
     */
    public static Bitmap getDiskBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            LogUtil.e("BitmapUtil", "getDiskBitmap: " + e);
            return null;
        }
    }

    /**
     * Width and height of the image file, read without decoding it ({0, 0} when unreadable).
     */
    public static int[] getBitmapHW(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Saves the bitmap as PNG fileName(.png) in the app's picture cache directory; its path.
     */
    public static String saveFile(Bitmap bitmap, String fileName) throws IOException {
        FileUtil.createDirPath(Constant.PIC_CACHE_DIR);
        if (!fileName.endsWith(".png")) {
            fileName = fileName + ".png";
        }
        File file = new File(Constant.PIC_CACHE_DIR, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * The centre square of the bitmap scaled to edgeLength x edgeLength.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (bitmap == null || edgeLength <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        Bitmap square = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, edgeLength, edgeLength, true);
    }

    /**
     * The bitmap as PNG bytes; the bitmap is recycled afterwards when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static Bitmap Bytes2Bimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The centre of the bitmap cut to a circle of the given diameter.
     */
    public static Bitmap createCircleBitmap(Bitmap source, int diameter) {
        Bitmap square = centerSquareScaleBitmap(source, diameter);
        Bitmap target = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return target;
    }

    /**
     * The bitmap with corners rounded by radius, except the corner type names, which stays square.
     */
    public static Bitmap createRectRoundBitmap(Bitmap source, float radius, ROUND_TYPE type) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        int r = (int) Math.ceil(radius);
        if (type == ROUND_TYPE.NO_TOP_LEFT) {
            canvas.drawRect(new Rect(0, 0, Math.min(r, width), Math.min(r, height)), paint);
        } else if (type == ROUND_TYPE.NO_TOP_RIGHT) {
            canvas.drawRect(new Rect(Math.max(width - r, 0), 0, width, Math.min(r, height)), paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }
}
