/*
 * A custom View that strokes a circle outline centred in its own bounds, with color, stroke width
 * and a size value set from code. Each setter stores its value and calls postInvalidate, which may
 * be called off the UI thread, and the next onDraw reads the new value.
 */
package com.syroria.app.im.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private static final int DEFAULT_COLOR = Color.parseColor("#2bb0f8");

    private int color = DEFAULT_COLOR;

    private int centerX, centerY;
    private int radio;
    private int strokeWidth = 1;


    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(false);//是否抗锯齿(设置成false，画高半径的圆时，边界连接处会出现像素不连续的状态)
        paint.setStyle(Paint.Style.STROKE); //STROKE空心边框
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // The circle is always centred on the view's middle, and its radius is half of radio. For
        // example, setRadio(120) on a 200x200 view draws radius 60 at (100, 100).
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radio / 2, paint);
    }


    public void setCenter(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        postInvalidate();
    }


    public void setRadio(int radio) {
        this.radio = radio;
        postInvalidate();
    }

    public void setStroke(int width) {
        this.strokeWidth = width;
        postInvalidate();
    }

    public void setColor(int color) {
        // Returning early when the color is unchanged means repeated calls with the same value
        // trigger no redraw.
        if (this.color == color) return;
        this.color = color;
        postInvalidate();
    }
}
