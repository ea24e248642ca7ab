package com.syroria.app.widget.subscaleview;

import android.graphics.PointF;

/**
 * 图片的显示状态: 缩放 (显示像素/原图像素), 视图中心对应的原图坐标, 旋转角度.
 */
public class ImageViewState {

    private final float scale;
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }
}
