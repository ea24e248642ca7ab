/*
 * Spins the image with a linear 0–360° rotation about its centre and lets callers freeze and
 * resume it. startRotate creates the main animator, pause records the current angle and cancels
 * the animators, and replay starts a second animator that adds that angle so the spin goes on from
 * where it stopped. endAnim ends both animators and puts the view back at 0°. pause and endAnim
 * dereference the main animator, so startRotate must have run first.
 */
package com.syroria.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.syroria.app.utils.LogUtil;

public class RotateImageView extends AppCompatImageView {



    private long maxTime;

    private double radio;


    private int surplus_time;

    private int surplus_animTime;


    /**
     * Angle read back from the view in pause; replay adds it to each animated value so the spin
     * resumes from this angle.
     */
    private float rotation;


    private RotateAnimation rotateAnimation;

    private ValueAnimator animator;

    /**
     * Animator for the resumed spin, null until replay is first called; pause and endAnim check it
     * for null before using it.
     */
    private ValueAnimator pauseAnim;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * One turn takes time milliseconds, and a repeat count of 1 plays the turn twice, so a full
     * run lasts 2 × time. A second call replaces the animator field without stopping the earlier
     * animator.
     */
    public void startRotate(long time) {
        maxTime = time;
        radio = maxTime / 360L;

        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int anim_value = (int) animation.getAnimatedValue();
                LogUtil.i("RotateImageView", "anim" + anim_value);
                // The pivot is set again on every frame so the rotation stays centred even if the
                // view has been resized since the spin started.
                RotateImageView.this.setPivotX(RotateImageView.this.getWidth() / 2);
                RotateImageView.this.setPivotY(RotateImageView.this.getHeight() / 2);
                RotateImageView.this.setRotation(anim_value);
            }
        });
        animator.start();
    }


    public void pause() {
        // The angle has to be read before cancel, because it is the last value the update listener
        // wrote.
        rotation = RotateImageView.this.getRotation();
        LogUtil.i("RotateImageView", "rotation:" + rotation);
        animator.cancel();
        if (pauseAnim != null) {
            pauseAnim.cancel();
        }
    }


    public void endAnim() {
        animator.end();
        if (pauseAnim != null) {
            pauseAnim.end();
        }
        // The angle is reset after the animators have ended, so the final frame they set is
        // replaced by 0°.
        RotateImageView.this.setPivotX(RotateImageView.this.getWidth() / 2);
        RotateImageView.this.setPivotY(RotateImageView.this.getHeight() / 2);
        RotateImageView.this.setRotation(0);
    }

    /**
     * Uses the duration stored by startRotate and offsets every frame by the paused angle. For
     * example, with a paused angle of 300 and an animated value of 100, the sum is 400, which
     * wraps to 40.
     */
    public void replay() {
        pauseAnim = ValueAnimator.ofInt(0, 360);
        pauseAnim.setDuration(maxTime);
        pauseAnim.setInterpolator(new LinearInterpolator());
        pauseAnim.setRepeatCount(1);
        pauseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int anim_value = (int) animation.getAnimatedValue();
                anim_value += rotation;
                LogUtil.i("RotateImageView", "anim" + anim_value);
                // Only one 360 is taken off, which is enough because both the animated value and
                // the stored angle stay within 0–360.
                if (anim_value > 360) {
                    anim_value = anim_value - 360;
                }
                RotateImageView.this.setPivotX(RotateImageView.this.getWidth() / 2);
                RotateImageView.this.setPivotY(RotateImageView.this.getHeight() / 2);
                RotateImageView.this.setRotation(anim_value);
            }
        });
        pauseAnim.start();
    }
}
