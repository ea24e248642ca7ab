/*
 * A ScaleAnimation that, on each frame, applies the normal scale and then reports the frame's
 * interpolated time to an optional listener. Callers can use this to drive other changes in step
 * with the scale.
 */
package com.syroria.app.ainim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

/**
 * 拦截变化的缩放动画
 */

public class IScaleAnimation extends ScaleAnimation {

    /**
     * Null until set. Only one listener is kept, so setting another replaces it.
     */
    private ScaleAnimListener listener;

    public IScaleAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IScaleAnimation(float fromX, float toX, float fromY, float toY) {
        super(fromX, toX, fromY, toY);
    }

    public IScaleAnimation(float fromX, float toX, float fromY, float toY, float pivotX, float pivotY) {
        super(fromX, toX, fromY, toY, pivotX, pivotY);
    }

    public IScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The scale is applied first, so the listener runs after this frame's transformation is
        // set.
        super.applyTransformation(interpolatedTime, t);
        if (listener != null) {
            listener.onChange(interpolatedTime);
        }
    }

    public void setOnScaleAnimListener(ScaleAnimListener listener) {
        this.listener = listener;
    }

    // 变化接口的回调
    public interface ScaleAnimListener {

        /**
         * Receives the time after the interpolator, not the linear elapsed fraction.
         */
        void onChange(float time);
    }
}
