/*
 * An image view that measures exactly as its superclass does, plus a static helper that maps a
 * height value to a scale factor.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ResizeImageView extends android.support.v7.widget.AppCompatImageView {
    public ResizeImageView(Context context) {
        super(context);
    }

    public ResizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int mVideoWidth;
    private int mVideoHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns 0.18 for heights up to and including 0.462, and 0.16 above that. For example, 0.4
     * gives 0.18 and 0.5 gives 0.16.
     */
    public static float getMaxRemoveScale(float height) {
        float scale = 0.16f;
        if (height <= 0.462f) {
            scale = 0.18f;
        }
        return scale;
    }
}
