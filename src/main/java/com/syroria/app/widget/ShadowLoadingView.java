/*
 * Draws a translucent shadow over content, either a rounded rectangle or a circle. A transparent
 * circle is cut from the centre of the shadow and grows with progress, so the content shows
 * through as loading moves on. onProcess can be called from any thread: it posts to the UI thread,
 * works out the hole radius (or a percentage label on API levels below 21), hides the view once
 * progress is complete, and redraws. onDraw paints the shadow and cuts the hole in an offscreen
 * layer, then draws the optional centre text on top.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syroria.app.R;

public class ShadowLoadingView extends View {
    private static final int RECTANGLE = 1;
    private static final int CIRCLE = 2;

    private Paint bgPaint;
    private Paint centerTextPaint;


    private int default_corners = 30;

    private int corners;

    /**
     * Radius of the transparent hole in pixels. It is 0 until onProcess sets it, so at first the
     * whole shadow is drawn.
     */
    private int cirRadio = 0;

    private String center_txt = "";


    private int default_text_size = 12;

    private int default_text_color = Color.parseColor("#ffffff");

    private int bg_color;

    /**
     * Read from attribute index 5, with RECTANGLE as the default. Any value other than 1 or 2
     * draws no shadow shape.
     */
    private int current_type;

    private int default_shadow_bg = Color.parseColor("#66000000");
    private Context context;

    public ShadowLoadingView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * SRC_OUT keeps the source only where the destination is empty, so drawing a transparent
     * circle over the shadow clears those pixels and leaves a hole.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    public ShadowLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Attribute indices: 0 is the corner radius, 1 the shadow colour, 2 the centre text, 3 the
        // text colour, 4 the text size and 5 the shape type.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLoadingView);
        corners = (int) typedArray.getDimension(0, default_corners);
        bg_color = typedArray.getColor(1, default_shadow_bg);
        current_type = typedArray.getInt(5, RECTANGLE);
        String txt = typedArray.getString(2);
        if (txt != null && !txt.equals("")) {
            center_txt = txt;
        }
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        centerTextPaint = new Paint();
        centerTextPaint.setColor(typedArray.getColor(3, default_text_color));
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setTextSize(typedArray.getDimension(4, dp2Px(context, default_text_size)));

        typedArray.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping the cached rectangle makes the next draw rebuild it at the new size.
        drawRoundRect = null;
    }

    private RectF drawRoundRect;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cut-out happens in a separate layer, so clearing pixels makes a hole only in the
        // shadow, not in whatever was drawn behind this view.
        int saveLayer = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        bgPaint.setColor(bg_color);
        if (current_type == RECTANGLE) {

            // Created from the size at the first draw after each resize and reused afterwards.
            if (drawRoundRect == null) {
                drawRoundRect = new RectF(0, 0, getWidth(), getHeight());
            }
            canvas.drawRoundRect(drawRoundRect, corners, corners, bgPaint);
        } else if (current_type == CIRCLE) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, bgPaint);
        }


        bgPaint.setXfermode(xfermode);

        bgPaint.setColor(Color.TRANSPARENT);
        // The hole stays centred in the view.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, cirRadio, bgPaint);

        bgPaint.setXfermode(null);
        // The text is drawn after the layer is restored, so the hole cannot erase it.
        canvas.restoreToCount(saveLayer);
        if (!center_txt.equals("")) {
            float v = centerTextPaint.measureText(center_txt);
            // Centres the text vertically. Ascent is negative, so if ascent is −20 and descent is
            // 5, the baseline sits at height/2 + 7.5.
            canvas.drawText(center_txt, (getWidth() - v) / 2, getHeight() / 2 - (centerTextPaint.descent() + centerTextPaint.ascent()) / 2, centerTextPaint);

        }
    }

    private int dp2Px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 12 dp at
        // density 2.75 gives 33 + 0.5 = 33.5, which truncates to 33.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCenterText(String txt) {
        // Does not call invalidate. The new text is drawn on the next redraw, which onProcess asks
        // for.
        this.center_txt = txt;
    }

    public void onProcess(@FloatRange(from = 0.0, to = 1.0) final float percent) {
        post(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }
                if (Build.VERSION.SDK_INT >= 21) {

                    if (current_type == CIRCLE) {
                        // Worked for a 200 px wide view at progress 0.5: a circle gets a radius of
                        // 50, a rectangle with no corners gets 75, and a rounded rectangle gets
                        // 63.
                        cirRadio = (int) (getWidth() * percent) / 2;
                    } else {
                        if (corners == 0) {
                            cirRadio = (int) ((int) (getWidth() * percent) * 0.75);
                        } else {
                            cirRadio = (int) (getWidth() * percent * 0.63);
                        }
                    }
                    if (percent == 1f) {
                        setVisibility(INVISIBLE);
                    }
                } else {
                    // Below API 21 the hole is not used; the progress is shown as text instead, so
                    // 0.42 becomes "42%".
                    int value = (int) (percent * 100);
                    setCenterText(value + "%");
                    if (value == 100) {
                        setVisibility(INVISIBLE);
                    }
                }
                invalidate();
            }
        });
    }
}
