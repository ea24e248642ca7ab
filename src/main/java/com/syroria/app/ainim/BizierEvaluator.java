/*
 * Moves a Point along a quadratic Bezier curve between the animator's start and end values, bent
 * toward the control point fixed in the constructor.
 */
package com.syroria.app.ainim;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 贝塞尔 曲线 求值计算
 */

public class BizierEvaluator implements TypeEvaluator<Point> {
    private Point controllPoint;

    public BizierEvaluator(Point controllPoint) {
        this.controllPoint = controllPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {  //t 0-1的数值

        float star = 1 - t;
        // The formula is (1-t)²·start + 2t(1-t)·control + t²·end. At t=0.5 with x values 0, 100
        // and 200, x = 0 + 50 + 50 = 100.
        float x = star * star * startValue.x + t * 2 * star * controllPoint.x + t * t * endValue.x;
        float y = star * star * startValue.y + t * 2 * star * controllPoint.y + t * t * endValue.y;
        // Coordinates are truncated to int.
        return new Point((int) x, (int) y);
    }
}
