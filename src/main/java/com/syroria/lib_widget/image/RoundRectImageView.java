/*
 * Draws the image with rounded corners by painting a rounded rectangle filled with a BitmapShader
 * instead of letting ImageView draw it. onDraw asks applyBitmapShader for the shader. That method
 * turns the drawable into a bitmap, builds a matrix that imitates the current scale type, and
 * shapes viewRect to the area the image covers. When there is no drawable, the radius is zero or
 * less, or no bitmap can be had, ordinary ImageView drawing is used. The radius is kept in pixels
 * and is set in dp.
 */
package com.syroria.lib_widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syroria.lib_widget.R;

import timber.log.Timber;

/**
 * ImageView绘制圆角的类,可以在圆角图片的时候做出显示效果,但开销会更大
 */
public class RoundRectImageView extends SelectorImageView {

    /**
     * Corner radius in pixels; zero or less turns rounding off in onDraw.
     */
    protected int mRoundRadius;
    private RectF viewRect;//view的布局矩形
    private Paint paint;//ImageView中的图片要显示出来，需要画笔
    private Matrix mMatrix;//由于ImageView的固有特性：仅前景图片有填充图片的功能，背景图片仅仅是被拉伸
    //所以需要拉伸或者压缩图片

    public RoundRectImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);
        // getDimensionPixelOffset yields truncated pixels; the fallback is 3 dp converted through
        // dp2px.
        mRoundRadius = ta.getDimensionPixelOffset(R.styleable.RoundRectImageView_roundRadius, dp2px(3));//设置圆角弧度,默认为3dp
        ta.recycle();

        viewRect = new RectF();
        mMatrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
    }

    /**承载图片的容器填充模式主要有CENTER ,CENTER_CROP, CENTER_INSIDE
     * 等等，一般地，经常设定FIT_XY、CENTER_CROP、FIT_CENTER*/
    private boolean applyBitmapShader() {
        Bitmap mBmp = getBitmapFromDrawable(getDrawable());
        if (mBmp == null) {
            return false;
        }
        // Content size without padding; viewRect is reset to the padded content box on every call,
        // so the trimming done below never builds up across draws.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();//获取除Padding以外的View的宽、高
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int bitmapWidth = mBmp.getWidth();//获取图片的宽、高
        int bitmapHeight = mBmp.getHeight();
        viewRect.left = getPaddingLeft();//内容矩形区域
        viewRect.top = getPaddingTop();
        viewRect.right = getWidth() - getPaddingRight();
        viewRect.bottom = getHeight() - getPaddingBottom();
        //计算Matrix
        if (ScaleType.FIT_XY == getScaleType()) {
            //横向、纵向独立缩放以适应View
            mMatrix.setScale(viewWidth * 1f / mBmp.getWidth(), viewHeight * 1f / mBmp.getHeight());//填充View
            // FIT_XY stretches each axis on its own, so viewRect stays the whole content box;
            // setScale resets the matrix before the padding shift is added.
            mMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        } else if (ScaleType.FIT_CENTER == getScaleType()) {
            //保持宽高比缩放图片，居中，适应View短边
            float scale = Math.min(viewWidth * 1f / bitmapWidth, viewHeight * 1f / bitmapHeight);//缩放的倍数
            // Example: content 200x100 and bitmap 100x100 give scale min(2, 1) = 1, dx = 50 and dy
            // = 0, and viewRect shrinks to 50..150 across so the corners sit on the image.
            float dx = Math.round((viewWidth - scale * bitmapWidth) * 0.5f);//平移
            float dy = Math.round((viewHeight - scale * bitmapHeight) * 0.5f);
            mMatrix.setScale(scale, scale);//填充View
            mMatrix.postTranslate(getPaddingLeft() + dx, getPaddingTop() + dy);
            viewRect.left += dx;
            viewRect.right -= dx;
            viewRect.top += dy;
            viewRect.bottom -= dy;
        } else if (ScaleType.CENTER_CROP == getScaleType()) {
            //保持宽高比缩放图片，居中，填充View长边
            float scale;
            float dx = 0, dy = 0;
            // Compares aspect ratios without division. Example: bitmap 100x50 in 100x100 content
            // gives 10000 > 5000, so scale = 100 / 50 = 2 and dx = (100 - 200) / 2 = -50, cropping
            // 50 px on each side; viewRect is not trimmed in this branch.
            if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
                scale = viewHeight * 1f / bitmapHeight;
                dx = (viewWidth - scale * bitmapWidth) * 0.5f;

            } else {
                scale = viewWidth * 1f / bitmapWidth;
                dy = (viewHeight - scale * bitmapHeight) * 0.5f;
            }

            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(Math.round(dx) + getPaddingLeft(), Math.round(dy) + getPaddingTop());
        } else if (ScaleType.CENTER_INSIDE == getScaleType()) {
            //如果图片本身小于View，按照图片比例居中，否则与FIT_CENTER相同
            float scale = 1f;
            // Only ever shrinks; e.g. a 50x50 bitmap in 200x200 content keeps scale 1, dx = dy =
            // 75, and viewRect becomes 75..125 on both axes.
            if (bitmapWidth > viewWidth || bitmapHeight > viewHeight) {
                scale = Math.min(viewWidth * 1f / bitmapWidth, viewHeight * 1f / bitmapHeight);//缩放的倍数
            }
            float dx = Math.round((viewWidth - scale * bitmapWidth) * 0.5f);//平移
            float dy = Math.round((viewHeight - scale * bitmapHeight) * 0.5f);
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(getPaddingLeft() + dx, getPaddingTop() + dy);
            viewRect.left += dx;
            viewRect.right -= dx;
            viewRect.top += dy;
            viewRect.bottom -= dy;
        } else if (ScaleType.CENTER == getScaleType()) {
            //图片的中心点跟View的中心点重合，无缩放
            float dx = Math.round((viewWidth - bitmapWidth * 1f) * 0.5f);
            float dy = Math.round((viewHeight - bitmapHeight * 1f) * 0.5f);
            mMatrix.setScale(1f, 1f);
            mMatrix.postTranslate(getPaddingLeft() + dx, getPaddingTop() + dy);
            viewRect.left += dx;
            viewRect.right -= dx;
            viewRect.top += dy;
            viewRect.bottom -= dy;
        } else {
            // Remaining scale types such as MATRIX, FIT_START and FIT_END get one uniform scale by
            // the larger ratio, anchored at the top-left padding corner; e.g. 100x50 in 200x200
            // uses max(2, 4) = 4, drawing 400x200 and clipping the rest.
            float scale = 1f;
            if (bitmapWidth != viewWidth || bitmapHeight != viewHeight) {
                //填充View，不保持宽高比
                scale = Math.max(viewWidth * 1f / bitmapWidth, viewHeight * 1f / bitmapHeight);
            }
            mMatrix.setScale(scale, scale);//填充View
            mMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        }
        // CLAMP repeats the edge pixels outside the bitmap, so any part of viewRect the scaled
        // image doesn't reach shows stretched edge colors.
        BitmapShader mBitmapShader = new BitmapShader(mBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapShader.setLocalMatrix(mMatrix);
        paint.setShader(mBitmapShader);
        // Copies the view's color filter onto the shader paint so filters set on the ImageView
        // still show; getColorFilter needs API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            paint.setColorFilter(getColorFilter());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || mRoundRadius <= 0) {
            //若未设置图片或图片圆角半径小于等于0，
            //不进行圆角绘制，直接调用super方法
            super.onDraw(canvas);
            return;
        }
        if (applyBitmapShader()) {
            // The rounded shape replaces ImageView's own drawing of the drawable; the background
            // is still drawn by the view before onDraw is called.
            canvas.drawRoundRect(viewRect, mRoundRadius, mRoundRadius, paint);//绘制圆角矩形区域
        } else {
            //若不能应用Shader绘制，则直接调用super方法
            super.onDraw(canvas);
        }
    }

    /**
     * 把drawable转换成Bitmap
     *
     * @param drawable 需要转换的drawable
     * @return 返回转换好的Bitmap
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        // Expects a non-null drawable, which onDraw checks before applyBitmapShader calls this.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patches yield null, so onDraw falls back to normal drawing.
            return null;
        } else if (drawable instanceof LayerDrawable) {
            //遍历查找其中的BitmapDrawable
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0;
                 i < layerDrawable.getNumberOfLayers(); i++) {
                Drawable drawable1 = layerDrawable.getDrawable(i);
                if (drawable1 instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable1).getBitmap();
                }
            }
        }
        /*把drawable绘制到新建位图的画布Canvas上。*/
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        //重新设置bitmap的宽和高
        if (width > 0 && height > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                return bitmap;
            } catch (OutOfMemoryError e) {
                Timber.e(e);
                return null;
            }
        }
        return null;
    }

    /**
     * 设置图片的圆角弧度
     *
     * @param roundRadius 圆角弧度
     */
    public void setRoundRadius(int roundRadius) {
        setRoundRadius((float) roundRadius);
    }

    /**
     * 设置图片的圆角弧度
     *
     * @param roundRadius 圆角弧度
     */
    public void setRoundRadius(float roundRadius) {
        // The argument is in dp; e.g. 4 dp at density 2.0 gives 8 px. A redraw is requested only
        // when the pixel value changes.
        int radius = dp2px(roundRadius);
        if (mRoundRadius != radius) {
            mRoundRadius = radius;
            invalidate();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue 输入要转换的dp值
     * @Return 返回转换后的px值
     */
    private int dp2px(float dpValue) {
        // The float result is truncated; e.g. 1.5 dp at density 1.5 gives 2.25 and so 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getResources().getDisplayMetrics());
    }
}
