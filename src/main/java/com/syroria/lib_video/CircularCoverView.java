/*
 * Paints the cover colour over the four corner areas that lie outside quarter circles of the set
 * radii, so whatever sits beneath this view appears to have rounded corners. Each onDraw builds
 * two bitmaps of the view's size inside an offscreen layer: a mask of quarter-circle pies, then
 * the corner squares drawn with SRC_OUT, so only square pixels outside the pies survive. Radii and
 * colours come from XML attributes, setRadians and setCoverColor. When a press colour is set,
 * pressing swaps the cover colour and releasing restores the normal one.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import timber.log.Timber;

/**
 * 功能: 圆角遮盖图层
 */


public class CircularCoverView extends View {
    /**
     * Corner radii in pixels, defaulting to 30 when the attribute is absent; each value is both
     * the side of its corner square and the radius of its quarter circle.
     */
    private int     topLeftRadius = 30;
    private int     bottomLeftRadius = 30;
    private int     topRightRadius = 30;
    private int     bottomRightRadius = 30;
    /**
     * Colour currently painted in the corners; drawableStateChanged may replace it with
     * pressColor.
     */
    private int     coverColor = 0xFFEAEAEA;
    /**
     * A value of 0 means no press effect, and drawableStateChanged then leaves coverColor alone.
     */
    private int pressColor = 0;
    /**
     * Colour to return to after a press, copied once from coverColor in the constructor.
     */
    private int normalCoverColor = 0;

    private TextView mTextView;
    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_left_top_radius, topLeftRadius);
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_left_bottom_radius, bottomLeftRadius);
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_right_top_radius, topRightRadius);
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_right_bottom_radius, bottomRightRadius);

        coverColor = typedArray.getColor(R.styleable.CircularCoverView_cover_color, coverColor);

        pressColor = typedArray.getColor(R.styleable.CircularCoverView_press_color, pressColor);
        typedArray.recycle();

        normalCoverColor=coverColor;

    }




    public CircularCoverView(Context context) {
        this(context, null, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置圆角半径
     *
     * @param topLeftRadians     左上角圆角半径
     * @param topRightRadians    右上角圆角半径
     * @param bottomLeftRadians  左下角圆角半径
     * @param bottomRightRadians 右下角圆角半径
     */
    public void setRadians(int topLeftRadians, int topRightRadians, int bottomLeftRadians, int bottomRightRadians) {
        // Takes effect on the next onDraw, since nothing here invalidates.
        this.topLeftRadius = topLeftRadians;
        this.topRightRadius = topRightRadians;
        this.bottomLeftRadius = bottomLeftRadians;
        this.bottomRightRadius = bottomRightRadians;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if(pressColor!=0){
            // Both branches invalidate so the corners repaint each time the pressed state toggles.
            if(isPressed()){
                coverColor=pressColor;
                invalidate();
            }else{
                coverColor=normalCoverColor;
                invalidate();
            }
        }
    }


    /**
     * normalCoverColor is not changed, so with a press colour set, the next release restores the
     * colour from XML.
     */
    public void setCoverColor(@ColorInt int coverColor){
        this.coverColor = coverColor;
        invalidate();
    }

    /**
     * Draws one quarter-circle pie per corner, each inside a square of twice its radius anchored
     * at that corner; only their alpha matters, because SRC_OUT later uses them as the
     * destination. For topLeftRadius 30 the pie sweeps RectF(0,0,60,60) from 180 to 270 degrees,
     * the quarter around centre (30,30) that faces the top-left.
     */
    private Bitmap createRoundCornerMask(int w, int h) {
        Bitmap bitmap = null;
        try {
            // A width or height of 0 makes createBitmap throw; the catch turns that into a null
            // return, which onDraw treats as nothing to draw.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (bitmap == null) return null;
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFCC44);
        canvas.drawArc(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), 180, 90, true, paint);
        canvas.drawArc(new RectF(0, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight()), 90, 90, true, paint);
        canvas.drawArc(new RectF(getWidth() - topRightRadius * 2, 0, getWidth(), topRightRadius * 2), 270, 90, true, paint);
        canvas.drawArc(new RectF(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight()), 0, 90, true, paint);
        return bitmap;
    }

    /**
     * Draws squares whose side equals each radius in the corners, filled with coverColor; these
     * are the source pixels that SRC_OUT keeps only where the pie mask is empty. With radius 30
     * the top-left square is (0,0)-(30,30), and what survives is the sliver between the corner and
     * the arc.
     */
    private Bitmap createRectCoverMask(int w, int h) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            Timber.e(t);


        }
        if (bitmap == null) return null;
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(coverColor);
        canvas.drawRect(new RectF(0, 0, topLeftRadius, topLeftRadius), paint);
        canvas.drawRect(new RectF(0, getHeight() - bottomLeftRadius, bottomLeftRadius, getHeight()), paint);
        canvas.drawRect(new RectF(getWidth() - topRightRadius, 0, getWidth(),topRightRadius), paint);
        canvas.drawRect(new RectF(getWidth() - bottomRightRadius, getHeight() - bottomRightRadius, getWidth(), getHeight()), paint);


        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // The offscreen layer makes SRC_OUT compose only against the mask drawn here, not against
        // what the parent already drew; restoreToCount then blends the layer onto the canvas.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        Bitmap roundCornerMask = createRoundCornerMask(getWidth(), getHeight());
        if (roundCornerMask == null) {
            // The layer is restored on this early path too, keeping the save stack balanced.
            canvas.restoreToCount(sc);
            return;
        }
        canvas.drawBitmap(roundCornerMask, 0, 0, paint);

        // SRC_OUT keeps source pixels only where the destination is transparent, so the cover
        // colour is cut out wherever a pie was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        Bitmap rectCoverMask = createRectCoverMask(getWidth(), getHeight());

        if(rectCoverMask != null)
            canvas.drawBitmap(rectCoverMask, 0, 0,paint);

        paint.setXfermode(null);
        
        canvas.restoreToCount(sc);
    }

}
