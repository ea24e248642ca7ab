/*
 * Draws a gradient-stroked ring arc whose length follows a progress fraction. The paint, gradient
 * and bounding rectangle are built in initView. initView runs once after the first layout pass,
 * because it needs the real width and height, and again each time the window gains focus. onDraw
 * relies on initView having run, since it draws with those objects. setProgress stores the
 * fraction and requests a redraw through postInvalidate.
 */
package com.syroria.app.activity.mate.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.syroria.app.utils.UiUtil;

public class AroundCircleView extends View {
    /**
     * Stroke width in pixels. It is also the inset of the arc's bounding rectangle on every side,
     * so the stroke stays inside the view.
     */
    private static final int STORE_WIDTH = UiUtil.dp2Px(5);
    private static final int START_ANGLE = -5;
    private Paint paint;
    private Paint bgPaint;
    private RectF rectF;
    private float progress;

    public AroundCircleView(Context context) {
        super(context);
        init(context);
    }

    public AroundCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AroundCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this callback run initView only for the first
                // layout, not on every later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initView();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The sweep is negative, so the arc grows counter-clockwise from START_ANGLE. For example,
        // progress 0.25 sweeps -90 degrees and progress 1 draws the full ring.
        canvas.drawArc(rectF, START_ANGLE, -(progress * 360), false, paint);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            initView();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    private void initView() {
        paint = new Paint();

        int[] colors = new int[]{Color.parseColor("#c41656"), Color.parseColor("#4452ec")};
        // Gradient centre, with y equal to x, which assumes a square view. For example, a width of
        // 200 px and a stroke of 15 px give (200 - 15) / 2 = 92.
        int x = (getWidth() - STORE_WIDTH) / 2;
        int y = x;
        SweepGradient sweepGradient = new SweepGradient(x, y, colors, null);

        paint.setShader(sweepGradient);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STORE_WIDTH);
        // Reads the laid-out size, which is why this must run after layout. Before layout, both
        // dimensions are zero.
        rectF = new RectF(STORE_WIDTH, STORE_WIDTH, getWidth() - STORE_WIDTH, getHeight() - STORE_WIDTH);
        // together with START_ANGLE the arc begins at the top of the view
        setRotation(-85);
        postInvalidate();
    }
}
