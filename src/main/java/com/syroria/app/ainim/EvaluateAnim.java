package com.syroria.app.ainim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 在两个整数之间插值的动画: 每一帧把当前值和进度交给 onViewChangeListener; 终点 (1) 只交一次.
 */
public class EvaluateAnim extends Animation {

    private final int start;
    private final int end;
    private final onViewChangeListener listener;
    /** The last frame handed on was the end: Android hands the end (1) once more after the animation expires. */
    private boolean atEnd;

    public EvaluateAnim(int start, int end, onViewChangeListener listener) {
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (listener != null && !(atEnd && interpolatedTime == 1)) {
            listener.onChange(getValue(interpolatedTime, start, end), interpolatedTime);
        }
        atEnd = interpolatedTime == 1;
    }

    /** start + fraction * (end - start), cut to an int. */
    public static int getValue(float fraction, int start, int end) {
        return (int) (start + fraction * (end - start));
    }

    public static float getFloatValue(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }

    public interface onViewChangeListener {
        void onChange(int value, float interpolatedTime);
    }
}
