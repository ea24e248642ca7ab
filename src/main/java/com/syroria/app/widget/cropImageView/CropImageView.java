/*
 * Shows a bitmap that the user drags and pinch-zooms behind a fixed crop frame, either a circle or
 * a rectangle centered in the view, and cuts the framed pixels out on request. Setting an image
 * stores a Bitmap. On each draw, onDraw clamps the image center so the scaled bitmap covers the
 * frame, and on the first draw after setImageBitmap it computes a starting scale. onTouch changes
 * position or scale and invalidates. crop() renders the view offscreen with the frame guides
 * suppressed, then copies the frame's rectangle.
 */
package com.syroria.app.widget.cropImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

public class CropImageView extends AppCompatImageView implements View.OnTouchListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Whether the image has already been initialized.
     */
    private boolean isInitialized = false;

    /**
     * The position of the image center.
     */
    private Vector2D position = new Vector2D();

    /**
     * The scale of the image.
     */
    private float scale = 1;
    private static final int MAX_SCALE = 10;
    /**
     * Static, so every instance shares the value that the latest init wrote (30dp in pixels); it
     * is the horizontal margin between the view edges and the frame.
     */
    private static int BORDER_DISTANCE = 30;

    // 当前显示并用于裁剪的bitmap
    private Bitmap mBitmap;

    public TouchManager mTouchManager = new TouchManager(2);

    private Paint mPaint = new Paint();
    /**
     * Set when the first-draw fit had to be replaced by the frame-covering scale; onTouch combines
     * it with the MAX_SCALE cap.
     */
    private boolean mFlag = false;

    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Recomputed on every draw: view width minus both margins for a circle, or targetHeight for a
     * rectangle; crop() reads the last value.
     */
    private int circleDiameter = 720;
    private boolean isCropCircle = true;//为false的话则裁剪成矩形
    private int targetWight = 720;
    private int targetHeight = 720;

    private final Paint outsidePaint = new Paint();
    private boolean isCloseLine = false;

    private boolean rectangle = false;//矩形选中区域是否比例成长方形

    @Override
    protected void onDraw(Canvas canvas) {
        //获取到是图片才执行
        if (getDrawable() == null) {
            return;
        }
        if (mBitmap == null) return;
        bitmapWidth = mBitmap.getWidth();
        bitmapHeight = mBitmap.getHeight();
        //控制四个边的缩放只能移动到当前view边界上不能超出view边界
        if (isCropCircle) {
            circleDiameter = getWidth() - BORDER_DISTANCE * 2;
        } else {
            circleDiameter = targetHeight;
        }
        // The two vertical clamps keep the frame inside the bitmap. Example: view height 1000,
        // scaled bitmap height 1200, diameter 600 keeps the center y in [200, 800], so the bitmap
        // top never goes below the frame top at 200. If the bitmap is shorter than the frame, the
        // second clamp runs last and wins.
        if (position.getY() > getHeight() / 2f + bitmapHeight * scale / 2f - circleDiameter / 2f) {//上面边
            position.set(position.getX(), getHeight() / 2f + bitmapHeight * scale / 2f - circleDiameter / 2f);
        }
        if (position.getY() <= (getHeight() + circleDiameter) / 2f - bitmapHeight * scale / 2f) {//下面边
            position.set(position.getX(), (getHeight() + circleDiameter) / 2f - bitmapHeight * scale / 2f);
        }
        // The horizontal clamps keep the bitmap's left edge at or left of BORDER_DISTANCE and its
        // right edge at or right of width minus BORDER_DISTANCE.
        if (position.getX() < getWidth() - bitmapWidth * scale / 2f - BORDER_DISTANCE) {//右边
            position.set(getWidth() - bitmapWidth * scale / 2f - BORDER_DISTANCE, position.getY());
        }
        if (position.getX() > bitmapWidth * scale / 2f + BORDER_DISTANCE) {//左边
            position.set(bitmapWidth * scale / 2f + BORDER_DISTANCE, position.getY());
        }

        // First fit the whole bitmap inside the view, then, if a scaled side does not exceed the
        // frame or the scale reaches MAX_SCALE, use the larger of the two frame ratios so the
        // shorter side exactly fills the frame. Example: bitmap 400x300, view 720x1000, diameter
        // 600 gives fit 1.8; 300*1.8=540 ≤ 600, so scale becomes max(1.5, 2)=2.
        if (!isInitialized) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();

            position.set(viewWidth / 2f, viewHeight / 2f);

            /// Compute the scale.
            float scaleWidth = (float) viewWidth / bitmapWidth;
            float scaleHeight = (float) viewHeight / bitmapHeight;

            scale = (scaleWidth < scaleHeight) ? scaleWidth : scaleHeight;
            if (isCropCircle) {
                if (scale >= MAX_SCALE || bitmapWidth * scale <= circleDiameter || bitmapHeight * scale <= circleDiameter) {
                    mFlag = true;
                    float scaleW = (float) circleDiameter / bitmapWidth;
                    float scaleH = (float) circleDiameter / bitmapHeight;
                    //根据图片比例获取scale
                    scale = (scaleW > scaleH) ? scaleW : scaleH;
                }
            } else {//矩形
                if (scale >= MAX_SCALE || bitmapWidth * scale <= targetWight || bitmapHeight * scale <= targetHeight) {
                    mFlag = true;
                    float scaleW = (float) targetWight / bitmapWidth;
                    float scaleH = (float) targetHeight / bitmapHeight;
                    //根据图片比例获取scale
                    scale = (scaleW > scaleH) ? scaleW : scaleH;
                }
            }

            isInitialized = true;
        }

        // Centering the bitmap on the origin before scaling makes position the bitmap center in
        // view coordinates, which the clamps above rely on.
        Matrix matrix = new Matrix();

        matrix.reset();

        // So we can scale from the center of the bitmap,
        // then move it to its position.
        matrix.postTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f);

        matrix.postScale(scale, scale);

        // Restore to the position before the centering.
        matrix.postTranslate(position.getX(), position.getY());

        //显示裁剪到的图片
        canvas.drawBitmap(mBitmap, matrix, mPaint);

        // crop() sets isCloseLine so that the captured pixels contain no guide overlay.
        if (!isCloseLine) {
            if (isCropCircle) {//圆形
                drawCircle(canvas);
            } else {//矩形
                drawRect(canvas);
            }
        } else {
            LogUtil.i(TAG, "关闭切图引导线");
        }
    }

    private void drawRect(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        // The frame is centered; the four rectangles shade the top band, the bottom band, and the
        // left and right strips between them.
        int left = (getWidth() - targetWight) / 2;
        int top = (getHeight() - targetHeight) / 2;
        int right = left + targetWight;
        int bottom = top + targetHeight;
        LogUtil.i(TAG, "getWidth:" + getWidth() + "targetWight:" + targetWight + "left:" + left);
        canvas.drawRect(0, 0, canvas.getWidth(), top, outsidePaint);
        canvas.drawRect(0, bottom, canvas.getWidth(), canvas.getHeight(), outsidePaint);
        canvas.drawRect(0, top, left, bottom, outsidePaint);
        canvas.drawRect(right, top, canvas.getWidth(), bottom, outsidePaint);
    }

    private void drawCircle(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        // The center works out to the view center. Example: width 720, diameter 600 gives 120/2 +
        // 300 = 360.
        float radio = circleDiameter / 2;
        //裁剪切下来的位置以及展现位置的中心放于view中心。circleDiameter为裁剪尺寸，getWidth()为view的尺寸
        canvas.drawCircle((getWidth() - circleDiameter) / 2 + radio, (getHeight() - circleDiameter) / 2 + radio, radio, mPaint);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // One pointer pans by its move delta. Two or more pointers scale by the ratio of the
        // current to the previous distance between pointers 0 and 1 (200 to 220 multiplies scale
        // by 1.1). The zero check avoids dividing by zero.
        mTouchManager.update(event);

        if (mTouchManager.getPressCount() == 1) { // 拖动
            // One vector; change the position.
            position.add(mTouchManager.moveDelta(0));
        } else if (mTouchManager.getPressCount() >= 2) { // 缩放
            // At least two vectors; change the scale proportional to the distance change.
            Vector2D vector1 = mTouchManager.getVector(0, 1);
            Vector2D vector2 = mTouchManager.getPreviousVector(0, 1);

            float length1 = vector1.getLength();
            float length2 = vector2.getLength();

            // Scale ratio for size.
            if (length2 != 0) {
                scale = scale * (length1 / length2);
            }

            // Pinching out is floored at the frame-covering scale, chosen the same way as on the
            // first draw.
            if (isCropCircle) {// 是否为圆形
                if (bitmapWidth * scale <= circleDiameter || bitmapHeight * scale <= circleDiameter) {
                    float scaleW = (float) circleDiameter / bitmapWidth;
                    float scaleH = (float) circleDiameter / bitmapHeight;
                    //根据图片比例获取scale
                    scale = (scaleW > scaleH) ? scaleW : scaleH;
                }
            } else {//矩形
                if ((bitmapWidth * scale <= targetWight || bitmapHeight * scale <= targetHeight)) {
                    float scaleW = (float) targetWight / bitmapWidth;
                    float scaleH = (float) targetHeight / bitmapHeight;
                    //根据图片比例获取scale
                    scale = (scaleW > scaleH) ? scaleW : scaleH;
                }
            }

            // The cap is applied after the floor, so a frame-covering scale above MAX_SCALE is cut
            // down to MAX_SCALE.
            if (scale >= MAX_SCALE) {
                scale = MAX_SCALE;
            }
            // Returns before invalidate, so no redraw is scheduled for this event.
            if (scale >= MAX_SCALE && mFlag) {//是否触碰头
                return true;
            }

        }
        // Returning true keeps the following events of the gesture coming to this listener.
        invalidate();
        // If the function returns "false", the event gets cancelled.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.mBitmap = bm;
        // Makes the next onDraw recompute the starting position and scale for the new bitmap.
        isInitialized = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only mBitmap changes here; position, scale and isInitialized keep their current values.
        mBitmap = getBitmapFromDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mBitmap = getBitmapFromDrawable(getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mBitmap = getBitmapFromDrawable(getDrawable());
    }

    /**
     * A BitmapDrawable gives back its own bitmap. A ColorDrawable is rendered into 1x1 pixels. Any
     * other drawable is rendered at its intrinsic size. Running out of memory yields null, and
     * onDraw then draws nothing.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public void setCropCircle(boolean cropCircle) {//是否设置为圆形
        isCropCircle = cropCircle;
    }

    /**
     * draw() paints into the offscreen canvas at once, so the guides are already off while it
     * runs; invalidate only schedules the on-screen redraw. A circle crop returns the square
     * around the circle, so the corners outside the circle are included.
     */
    public Bitmap crop() {
        isCloseLine = true;
        invalidate();
        Bitmap screen = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        draw(canvas);
        isCloseLine = false;
        if (isCropCircle) {//圆形截图
            return Bitmap.createBitmap(screen, (int) Math.ceil((getWidth() - circleDiameter) / 2f), (int) Math.ceil((getHeight() - circleDiameter) / 2f), circleDiameter, circleDiameter);
        }
        //矩形截图
        int left = (getWidth() - targetWight) / 2;
        int top = (getHeight() - targetHeight) / 2;
        return Bitmap.createBitmap(screen, (int) Math.ceil(left), (int) Math.ceil(top), targetWight, targetHeight);
    }

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The default target is a square as wide as the device minus both margins. outsidePaint is a
     * translucent dark gray for the area outside the frame.
     */
    private void init(Context context) {
        BORDER_DISTANCE = UiUtil.dp2Px(30);
        targetWight = UiUtil.getDeviceWidth() - BORDER_DISTANCE * 2;
        targetHeight = targetWight * 720 / 720;
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.setOnTouchListener(this);
        //截取区域外围的绘制色块灰色未选中区域
        outsidePaint.setARGB(0xa0, 0x32, 0x32, 0x32);
        LogUtil.i(TAG, "init");
    }

    public void setRectangle(boolean rectangle) {
        this.rectangle = rectangle;
        LogUtil.i(TAG, "setRectangle");
        targetWight = UiUtil.getDeviceWidth() - BORDER_DISTANCE * 2;
        // Dividing by 0.6666 makes the height about 1.5 times the width (600 gives 900).
        // postInvalidate may be called off the UI thread.
        targetHeight = (int) ((double) targetWight * 720 / 720 / 0.6666);
        postInvalidate();
    }
}
