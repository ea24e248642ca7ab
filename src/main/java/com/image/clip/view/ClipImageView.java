// The clip view: shows the picture fitted to the view under a centred square clip window, no gestures; clips what lies under the window.
package com.image.clip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ClipImageView extends ImageView {

    public interface UpdateListener {
        void updateBack();
    }

    private Bitmap bitmap;
    private Function0<Unit> scaleToLarge;
    private UpdateListener updateListener;

    public ClipImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setBitmap(String path) {
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(bitmap);
    }

    /** Called when the picture has been zoomed past what can be clipped. */
    public void setScaleToLarge(Function0<Unit> callback) {
        scaleToLarge = callback;
    }

    public void initData(UpdateListener listener) {
        updateListener = listener;
    }

    /** No animation runs in this view, so it is always at rest. */
    public boolean isSteady() {
        return true;
    }

    public void restore() {
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(bitmap);
    }

    /** The centred square window: 80% of the view's shorter side. */
    private RectF clipWindow() {
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    /** The part of the picture under the clip window, in the picture's own pixels; null when none. */
    public Bitmap getClippedImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Matrix inverse = new Matrix();
        if (!getImageMatrix().invert(inverse)) {
            return null;
        }
        RectF window = clipWindow();
        window.offset(-getPaddingLeft(), -getPaddingTop());
        RectF src = new RectF();
        inverse.mapRect(src, window);
        if (!src.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        int x = Math.round(src.left);
        int y = Math.round(src.top);
        int w = Math.min(Math.round(src.width()), bitmap.getWidth() - x);
        int h = Math.min(Math.round(src.height()), bitmap.getHeight() - y);
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
