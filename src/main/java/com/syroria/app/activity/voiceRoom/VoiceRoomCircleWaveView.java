package com.syroria.app.activity.voiceRoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that spread out from the middle of the view and fade, one new ring every third of a
 * cycle, while someone speaks in a voice chat. start() runs them, stop() clears them.
 */
public class VoiceRoomCircleWaveView extends View {
    private static final long DURATION = 1500;
    private static final int RINGS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int waveColor = Color.WHITE;
    private ValueAnimator animator;
    private float progress;

    public VoiceRoomCircleWaveView(Context context) {
        super(context);
        init();
    }

    public VoiceRoomCircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceRoomCircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
    }

    public void setWaveColor(int color) {
        this.waveColor = color;
        invalidate();
    }

    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            float fraction = (progress + (float) i / RINGS) % 1f;
            int alpha = (int) (Color.alpha(waveColor) * (1f - fraction));
            paint.setColor(waveColor);
            paint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
        }
    }
}
