package com.syroria.app.widget.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import java.io.InputStream;

/**
 * 显示大图/长图的视图: 按需缩小采样解码, 支持双指缩放、双击放大、拖动, 单击走 OnClickListener.
 * 缩放以原图像素为单位 (1 = 原图一像素对应屏幕一像素), 限制在 [minScale, maxScale].
 */
public class SubsamplingScaleImageView extends View {

    private static final String TAG = "SubsamplingScaleImage";

    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;

    /** 解码后的最大边长, 超出按 2 的幂缩小采样. */
    private static final int MAX_BITMAP_SIZE = 4096;

    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float minScale = 0f;
    private float maxScale = 2f;

    private Bitmap bitmap;
    private int sampleSize = 1;
    private int sWidth;
    private int sHeight;

    private float scale;
    private final PointF vTranslate = new PointF();
    private ImageViewState pendingState;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = scale < (minScale() + maxScale) / 2 ? maxScale : minScale();
                zoomAround(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        if (isReady()) {
            fitToBounds();
            invalidate();
        }
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** 显示 source, 初始状态为 state (可为 null: 按最小缩放居中). */
    public void setImage(ImageSource source, ImageViewState state) {
        Bitmap decoded = decode(source);
        bitmap = decoded;
        pendingState = state;
        if (decoded != null) {
            sWidth = decoded.getWidth() * sampleSize;
            sHeight = decoded.getHeight() * sampleSize;
        } else {
            sWidth = 0;
            sHeight = 0;
        }
        applyPendingState();
        invalidate();
    }

    public boolean isReady() {
        return bitmap != null && getWidth() > 0 && getHeight() > 0;
    }

    public float getScale() {
        return scale;
    }

    private Bitmap decode(ImageSource source) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(source.getUri());
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                if (in != null) in.close();
            }
            sampleSize = 1;
            while (bounds.outWidth / sampleSize > MAX_BITMAP_SIZE || bounds.outHeight / sampleSize > MAX_BITMAP_SIZE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = getContext().getContentResolver().openInputStream(source.getUri());
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                if (in != null) in.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to decode " + source.getUri(), e);
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingState != null) {
            applyPendingState();
        } else if (isReady()) {
            fitToBounds();
        }
    }

    private void applyPendingState() {
        if (!isReady()) {
            return;
        }
        if (pendingState != null) {
            scale = pendingState.getScale();
            PointF center = pendingState.getCenter();
            vTranslate.set(getWidth() / 2f - center.x * scale, getHeight() / 2f - center.y * scale);
            pendingState = null;
        } else {
            scale = minScale();
            vTranslate.set(0, 0);
        }
        fitToBounds();
    }

    private float minScale() {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (sWidth == 0 || sHeight == 0 || vw <= 0 || vh <= 0) {
            return minScale > 0 ? minScale : 1f;
        }
        if (minimumScaleType == SCALE_TYPE_CENTER_CROP) {
            return Math.max(vw / (float) sWidth, vh / (float) sHeight);
        } else if (minimumScaleType == SCALE_TYPE_CUSTOM && minScale > 0) {
            return minScale;
        }
        return Math.min(vw / (float) sWidth, vh / (float) sHeight);
    }

    private void zoomAround(float target, float focusX, float focusY) {
        if (!isReady()) {
            return;
        }
        float newScale = Math.max(minScale(), Math.min(Math.max(maxScale, minScale()), target));
        float ratio = newScale / scale;
        vTranslate.set(focusX - (focusX - vTranslate.x) * ratio, focusY - (focusY - vTranslate.y) * ratio);
        scale = newScale;
        fitToBounds();
        invalidate();
    }

    /** 缩放夹在范围内; 图片比视图小则居中, 否则不露出空白. */
    private void fitToBounds() {
        if (!isReady()) {
            return;
        }
        scale = Math.max(minScale(), Math.min(Math.max(maxScale, minScale()), scale));
        float scaledW = sWidth * scale;
        float scaledH = sHeight * scale;
        vTranslate.x = clampAxis(vTranslate.x, scaledW, getWidth());
        vTranslate.y = clampAxis(vTranslate.y, scaledH, getHeight());
    }

    private static float clampAxis(float translate, float scaledSize, int viewSize) {
        if (scaledSize <= viewSize) {
            return (viewSize - scaledSize) / 2f;
        }
        return Math.max(viewSize - scaledSize, Math.min(0, translate));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        matrix.reset();
        matrix.postScale(scale * sampleSize, scale * sampleSize);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isReady()) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed-in image or a second finger keeps the gesture from a parent pager.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(scale > minScale() || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
