/*
 * Draws a filled wave across the view. Each frame rebuilds the path from two quadratic Bézier
 * segments per wavelength, shifted right by mOffset, then closes it along the bottom edge and
 * fills it. onSizeChanged fixes the centre line and how many wavelengths are needed, and
 * ValueAnimators move mOffset from 0 to one wavelength again and again. start and stop each cancel
 * every animator and launch their own set, with isStop recording which set is current so that
 * onAttachedToWindow can restart it after onDetachedFromWindow cancelled it.
 */
package com.syroria.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syroria.app.utils.LogUtil;

import java.util.Random;

public class WaveView extends View implements View.OnClickListener {
    private String TAG = "WaveView";
    private Path mPath;
    private Paint mPaint;
    private int mWaveCount;
    private int mOffset;
    private int mWaveLength = 1000;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mCenterY;
    private Paint mCyclePaint;
    private ValueAnimator animator;
    private ValueAnimator mAnimator2;
    private ValueAnimator mStopAnimator1;
    private ValueAnimator mStopAnimator2;
    /**
     * Distance in pixels of the Bézier control points above and below the centre line; each
     * curve's peak lies at half of it, 15 pixels.
     */
    private int range = 30;
    private int rangeRandom = 8;
    private boolean isStop = false;
    private int mCenterY2;
    private int mWaveLength2 = 1000;
    private Path mPath2;
    private Paint mPaint2;
    private int mOffset2;
    private int mWaveCount2;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        setOnClickListener(this);

        mPath2 = new Path();
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setColor(Color.LTGRAY);
        mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);

        mCyclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCyclePaint.setColor(Color.RED);
        mCyclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rangeRandom = getRange_random(rangeRandom);

    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mScreenHeight = h;
        mScreenWidth = w;

        // Integer division runs before adding 1.5: a 1080-pixel view gives 1 + 1.5, rounded to 3
        // wavelengths, enough to reach from -1000 + mOffset past the right edge for any offset
        // from 0 to 1000; a 720-pixel view gives 2.
        mWaveCount = (int) Math.round(mScreenWidth / mWaveLength + 1.5);
        mWaveCount2 = (int) Math.round(mScreenWidth / mWaveLength + 1.5);
        mCenterY = mScreenHeight / 2;
        LogUtil.i(TAG, "mCenterY:" + mCenterY);
        mCenterY2 = mScreenHeight / 2 + 30;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing methods only append segments, so without these resets each frame would add
        // to the previous path.
        mPath.reset();
        mPath2.reset();
        // start one wavelength left of the view so the shifted wave always covers the width
        mPath.moveTo(-mWaveLength + mOffset, mCenterY);
        mPath2.moveTo(-mWaveLength2 + mOffset2, mCenterY);
        // As mOffset goes from 0 to mWaveLength the start slides from -1000 to 0; the shape
        // repeats every wavelength, so each new repeat continues without a jump.
        drawLine1(canvas);
    }

    /**
     * Built like drawLine1, but rangeRandom moves both control points, so crests and troughs
     * differ: with rangeRandom 4 the lower control sits 34 below the centre line and the upper one
     * 26 above.
     */
    private void drawLine2(Canvas canvas) {
        for (int i = 0; i < mWaveCount; i++) {
            LogUtil.i(TAG, "x1 --->" + (-mWaveLength * 3 / 4 + mWaveLength * i + mOffset));
            mPath.quadTo(-mWaveLength * 3 / 4 + mWaveLength * i + mOffset, mCenterY + range + rangeRandom, -mWaveLength / 2 + mWaveLength * i + mOffset, mCenterY);
            mPath.quadTo(-mWaveLength / 4 + mWaveLength * i + mOffset, mCenterY - range + rangeRandom, mWaveLength * i + mOffset, mCenterY);

            // mark the control and end points
            canvas.drawCircle(-mWaveLength * 3 / 4 + mWaveLength * i + mOffset, mCenterY + range + rangeRandom, 5, mCyclePaint);
            canvas.drawCircle(-mWaveLength / 2 + mWaveLength * i + mOffset, mCenterY, 5, mCyclePaint);
            canvas.drawCircle(-mWaveLength / 4 + mWaveLength * i + mOffset, mCenterY - range + rangeRandom, 5, mCyclePaint);
            canvas.drawCircle(mWaveLength * i + mOffset, mCenterY, 5, mCyclePaint);
        }
        // close the path along the bottom of the view so the area below the wave is filled
        mPath.lineTo(mScreenWidth, mScreenHeight);
        mPath.lineTo(0, mScreenHeight);
        mPath.close();
        mPaint.setColor(Color.parseColor("#9abcfd"));
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Screen y grows downward, so the first segment of each period bends below the line and the
     * second above; for i 0, mOffset 0 and mCenterY 300 that is control (-750, 330) to (-500,
     * 300), then control (-250, 270) to (0, 300).
     */
    private void drawLine1(Canvas canvas) {
        for (int i = 0; i < mWaveCount; i++) {
            LogUtil.i(TAG, "x1 --->" + (-mWaveLength * 3 / 4 + mWaveLength * i + mOffset));
            mPath.quadTo(-mWaveLength * 3 / 4 + mWaveLength * i + mOffset, mCenterY + range, -mWaveLength / 2 + mWaveLength * i + mOffset, mCenterY);
            mPath.quadTo(-mWaveLength / 4 + mWaveLength * i + mOffset, mCenterY - range, mWaveLength * i + mOffset, mCenterY);

            // mark the control and end points
            canvas.drawCircle(-mWaveLength * 3 / 4 + mWaveLength * i + mOffset, mCenterY + range, 5, mCyclePaint);
            canvas.drawCircle(-mWaveLength / 2 + mWaveLength * i + mOffset, mCenterY, 5, mCyclePaint);
            canvas.drawCircle(-mWaveLength / 4 + mWaveLength * i + mOffset, mCenterY - range, 5, mCyclePaint);
            canvas.drawCircle(mWaveLength * i + mOffset, mCenterY, 5, mCyclePaint);
        }
        // close the path along the bottom of the view so the area below the wave is filled
        mPath.lineTo(mScreenWidth, mScreenHeight);
        mPath.lineTo(0, mScreenHeight);
        mPath.close();
        // Set on every frame, replacing the light grey from init; the markers drawn earlier lie
        // beneath this fill wherever it covers them.
        mPaint.setColor(Color.parseColor("#9abcfd"));
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * nextInt(max) gives 0 to max - 1, the modulo leaves it unchanged and + 1 makes it 1 to max;
     * odd results are negated, so with max 8 a draw of 5 gives -5 and 6 gives 6. max must be
     * positive or nextInt throws.
     */
    public int getRange_random(int max) {
        Random random = new Random();
        int s = random.nextInt(max) % (max) + 1;
        if (s % 2 == 0) {
            return s;
        } else {
            return -s;
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Cancels whatever is running first so no two animators write the offsets at once; the first
     * wave then moves one wavelength per 2000 ms and the second per 1000 ms.
     */
    public void start() {
        isStop = false;
        cancelAnimators();
        animator = ValueAnimator.ofInt(0, mWaveLength);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mOffset = (Integer) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(0, mWaveLength2);
        animator2.setDuration(1000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mOffset2 = (Integer) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        animator2.start();
        mAnimator2 = animator2;
    }

    /**
     * Requires start to have run, since animator is null before; mark is the first wave's new loop
     * duration in milliseconds.
     */
    public void setAnimator(int mark) {
        animator.setDuration(mark);
    }

    /**
     * Keeps both offsets looping rather than freezing the wave, with the first now at 1000 ms per
     * wavelength instead of 2000.
     */
    public void stop() {
        isStop = true;
        cancelAnimators();

        ValueAnimator animator1 = ValueAnimator.ofInt(0, mWaveLength);
        animator1.setDuration(1000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mOffset = (Integer) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        animator1.start();
        mStopAnimator1 = animator1;

        ValueAnimator animator2 = ValueAnimator.ofInt(0, mWaveLength2);
        animator2.setDuration(1000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mOffset2 = (Integer) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        animator2.start();
        mStopAnimator2 = animator2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching leaves these fields set, so the set that isStop names starts again here, from
        // offset 0, which draws the same as a full wavelength.
        ValueAnimator first = isStop ? mStopAnimator1 : animator;
        ValueAnimator second = isStop ? mStopAnimator2 : mAnimator2;
        if (first != null && !first.isStarted()) {
            first.start();
        }
        if (second != null && !second.isStarted()) {
            second.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating animators from posting redraws to a view that is no longer attached.
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    private void cancelAnimators() {
        // All four are cancelled whichever set is current; the fields stay set so
        // onAttachedToWindow can restart them.
        for (ValueAnimator a : new ValueAnimator[]{animator, mAnimator2, mStopAnimator1, mStopAnimator2}) {
            if (a != null) {
                a.cancel();
            }
        }
    }
}
