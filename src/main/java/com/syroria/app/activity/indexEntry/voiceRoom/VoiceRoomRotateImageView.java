/*
 * Rotates an image view about its centre without end, one full turn every ten seconds, and can
 * stop and later restart from a given angle. startAnim builds a linear, endlessly repeating 0 to
 * 360 animator and applies each value as the rotation. pauseAnim cancels it and returns the angle
 * reached, which can be passed back to startAnim. endAnim stops it and resets the rotation to 0.
 * Both need startAnim to have run first.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class VoiceRoomRotateImageView extends AppCompatImageView {

    private final String TAG = getClass().getSimpleName();
    private ValueAnimator animator;

    public VoiceRoomRotateImageView(Context context) {
        super(context);
    }

    public VoiceRoomRotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomRotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startAnim(float angle) {
        // Each call replaces the field with a new animator; one already running is not stopped
        // here and keeps setting the rotation.
        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(Animation.INFINITE);
        // The given angle is shown at once. The seek below maps it to time within the turn: 90
        // degrees gives 90 * 10000 / 360 = 2500 ms. The float is truncated first, so 90.9 also
        // gives 2500 ms.
        this.setRotation(angle);
        // resume from the given angle within the 10s full turn
        animator.setCurrentPlayTime(((int) angle) * 10 * 1000L / 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // The pivot is set again on every frame, so the turn stays centred even if the
                // view's size has changed.
                setPivotX(getWidth() / 2);
                setPivotY(getHeight() / 2);
                setRotation(value);
            }
        });
        animator.start();
    }

    public float pauseAnim() {
        // The angle is read before cancelling. cancel leaves the view at its last rotation, for
        // example 180 after five seconds from a start of 0.
        float currentAngel = getRotation();
        animator.cancel();
        return currentAngel;
    }

    public void endAnim() {
        animator.end();
        // After end, the view is turned back to 0 about its centre.
        setPivotX(getWidth() / 2);
        setPivotY(getHeight() / 2);
        setRotation(0);
    }
}
