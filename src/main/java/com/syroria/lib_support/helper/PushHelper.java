package com.syroria.lib_support.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Pictures for the notifications the app posts.
 */
public class PushHelper {

    /**
     * The large icon of a notification: the picture with its corners rounded, the radius being
     * radiusFactor of its shorter side (0.2 gives the rounded square of a game icon). No picture
     * gives none.
     */
    public static Bitmap getNotificationIcon(Bitmap bitmap, float radiusFactor) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = Math.min(width, height) * radiusFactor;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return icon;
    }
}
