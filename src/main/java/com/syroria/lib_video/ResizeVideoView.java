/*
 * A TextureView that requests a new layout whenever its stored video size or its rotation actually
 * changes. Through setWH it also builds a transform that centers the video and scales it to cover
 * the whole view, cropping whatever overflows.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

public class ResizeVideoView extends TextureView {
    protected Point mVideoSize;

    public ResizeVideoView(Context context) {
        super(context);
        init();
    }

    public ResizeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {

        // Exceptions thrown by the framework on detach are swallowed
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {
        mVideoSize = new Point(0, 0);
    }

    /**
     * A null size is ignored, and an equal size triggers no relayout.
     */
    public void setVideoSize(Point size) {
        if (size != null) {
            if (!mVideoSize.equals(size)) {
                mVideoSize = size;
                requestLayout();
            }
        }
    }

    @Override
    public void setRotation(float rotation) {
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    private float videoWidth;
    private float videoHeight;

    public void setWH(float vw, float vh) {
        this.videoWidth = vw;
        this.videoHeight = vh;
        updateTransform();
    }

    private void updateTransform() {
        // Example with a 1080x1920 view and a 1920x1080 video: sx is 0.5625 and sy is about 1.778,
        // so maxScale is 1.778. The pre-operations first size the content to 1920x1080 and center
        // it. The post-scale around the view center then makes it about 3413x1920, which fills the
        // height and crops the sides.
        float sx = (float) getWidth() / videoWidth;
        float sy = (float) getHeight() / videoHeight;
        // calculate max scale value
        float maxScale = Math.max(sx, sy);
        Matrix matrix = new Matrix();
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale(videoWidth / getWidth(), videoHeight / getHeight());
        matrix.postScale(maxScale, maxScale, getWidth() / 2, getHeight() / 2);
        setTransform(matrix);
    }
}
