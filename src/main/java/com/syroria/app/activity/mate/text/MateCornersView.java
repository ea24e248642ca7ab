/*
 * Draws a rounded-rectangle outline whose stroke colour blends between two purples. setPercent
 * stores a fraction and requests a redraw. onDraw converts that fraction with getColor and strokes
 * a rectangle inset by half the stroke width, with corner radius CORNER.
 */
package com.syroria.app.activity.mate.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syroria.app.utils.UiUtil;

public class MateCornersView extends View {

    /**
     * Corner radius in pixels, computed once when the class loads.
     */
    private static final int CORNER = UiUtil.dp2Px(18.0F);

    private static final int START_COLOR = Color.parseColor("#6c00ae");
    private static final int END_COLOR = Color.parseColor("#8f19d8");
    private Context context;
    private Paint paint;
    /**
     * Blend fraction from setPercent; 0 draws START_COLOR and 1 draws END_COLOR.
     */
    private float radio = 0;

    public MateCornersView(Context context) {
        super(context);
        init(context);
    }

    public MateCornersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MateCornersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        // This starting colour is replaced on every draw by getColor(radio).
        paint.setColor(Color.parseColor("#6C00AE"));
        paint.setStrokeWidth(UiUtil.dp2Px(5.0F));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getColor(radio));
        // The stroke is centred on the rectangle edge, so insetting by half its width keeps the
        // whole line inside the view; dp2Px returns int, so a 15 px stroke gives a 7 px inset by
        // integer division.
        canvas.drawRoundRect(new RectF(UiUtil.dp2Px(5.0F) / 2, UiUtil.dp2Px(5.0F) / 2,
                        getWidth() - UiUtil.dp2Px(5.0F) / 2, getHeight() - UiUtil.dp2Px(5.0F) / 2),
                CORNER, CORNER, paint);
    }

    public void setPercent(float radio) {
        this.radio = radio;
        // postInvalidate queues the redraw on the UI thread, so callers need not be on it.
        postInvalidate();
    }

    /**
     * 计算渐变颜色
     */
    public int getColor(float percent) {
        // Linear interpolation per channel, rounding by adding 0.5 before truncation; percent is
        // not clamped. At 0.5: red 108 + (35*0.5 + 0.5) = 126, green 0 + (25*0.5 + 0.5) = 13, blue
        // 174 + (42*0.5 + 0.5) = 195.5, truncated to 195. Alpha is always 255.
        int startR = Color.red(START_COLOR);
        int startB = Color.blue(START_COLOR);
        int startG = Color.green(START_COLOR);
        int endR = Color.red(END_COLOR);
        int endB = Color.blue(END_COLOR);
        int endG = Color.green(END_COLOR);
        int currentR = (int) (startR + ((endR - startR) * percent + 0.5));
        int currentB = (int) (startB + ((endB - startB) * percent + 0.5));
        int currentG = (int) (startG + ((endG - startG) * percent + 0.5));
        return Color.argb(255, currentR, currentG, currentB);
    }
}
