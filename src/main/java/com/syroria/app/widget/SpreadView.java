/*
 * Animates a filled center circle with fading rings spreading out from it. spreadRadius and alphas
 * are parallel lists with one entry per ring: its extra width beyond radius and its alpha. Each
 * onDraw paints and advances the rings, starts a new one when the newest passes maxRadius, drops
 * the oldest at four, paints the center on top and schedules the next frame.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {
    private int radius = 100;
    private int distance = 4;
    private int maxRadius = 80;
    private float centerX, centerY;
    private int delayMilliseconds = 70;
    private List<Integer> spreadRadius = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();
    private Paint centerPaint, spreadPaint;

    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The numeric indexes are positions within R.styleable.SpreadView, so they must follow
        // that attribute set's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        radius = ta.getInt(4, radius);
        maxRadius = ta.getInt(3, maxRadius);
        int centerColor = ta.getColor(0, ContextCompat.getColor(context, R.color.colorAccent));
        int spreadColor = ta.getColor(5, ContextCompat.getColor(context, R.color.colorAccent));
        distance = ta.getInt(2, distance);
        ta.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);

        // Seeds one ring at width 0; both lists must keep equal length since onDraw reads them by
        // the same index.
        alphas.add(155);
        spreadRadius.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setAlpha(155);
        spreadPaint.setColor(spreadColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer division runs before the float assignment, so an odd size loses half a pixel: a
        // width of 301 gives centerX 150.
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            spreadPaint.setAlpha(alpha);
            int width = spreadRadius.get(i);

            canvas.drawCircle(centerX, centerY, radius + width, spreadPaint);
            LogUtil.i("SpreadView", "width==" + width);
            LogUtil.i("SpreadView", "getHeight()==" + getHeight());
            // A ring grows while its extra width is under a quarter of the height minus 50, and
            // always until it passes maxRadius.
            // For example, an 800 px height caps growth at 150. With distance 4, each frame adds 4
            // px and takes 12 from alpha (155, 143, 131, ...), and alpha never drops below 1.
            if (alpha > 0 && (width < (getHeight() / 4 - 50) || width <= maxRadius)) {
                alpha = alpha - distance * 3;
                if (alpha <= 0) {
                    alpha = 1;
                }
                alphas.set(i, alpha);
                spreadRadius.set(i, width + distance);
            }
        }

        // With the defaults the newest ring grows 0, 4, ..., 84 and exceeds 80 after 21 frames, so
        // a new ring starts about every 1.5 seconds at the 70 ms frame delay.
        if (spreadRadius.get(spreadRadius.size() - 1) > maxRadius) {
            spreadRadius.add(0);
            alphas.add(155);
        }

        // Removing the oldest at four keeps at most three rings after each frame.
        if (spreadRadius.size() >= 4) {
            alphas.remove(0);
            spreadRadius.remove(0);
        }

        // Drawn after the rings so it covers their inner part.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);

        postInvalidateDelayed(delayMilliseconds);
    }

    /**
     * Restarts with one ring at alpha 255, brighter than the 155 used by the constructor and by
     * rings added later.
     */
    public void reset() {
        spreadRadius.clear();
        alphas.clear();
        spreadRadius.add(0);
        alphas.add(255);
        invalidate();
    }
}
