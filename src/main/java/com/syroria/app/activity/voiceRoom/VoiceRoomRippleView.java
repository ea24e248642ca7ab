/*
 * Draws up to count concentric gradient rings that spread outward from a start radius and fade
 * out, stepping once per redraw. Each entry in spreadRadius is one ring's offset beyond
 * startRadius. onDraw grows every offset by distance, restarts offsets that pass bound, and adds a
 * ring once the newest has moved far enough. onDraw always schedules its next redraw, so
 * startRipple and stopRipple only switch whether rings are painted.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：音视频涟漪View
 */
public class VoiceRoomRippleView extends View {

    private final String TAG = getClass().getSimpleName();
    private float centerX;
    private float centerY;

    private int startRadius = UiUtil.dp2Px(40);
    private int startColor;
    private int endColor;
    private int bound = UiUtil.dp2Px(10);

    private int delayMilliseconds = 180;
    private int ripple_width;

    /**
     * Starts with one ring at offset 0. reset restores this, and onDraw needs at least one entry
     * to read the newest ring.
     */
    private List<Integer> spreadRadius = new ArrayList<>();

    private Paint ripplePaint;
    private int count = 3;
    private int space_count = 3;
    private boolean isSolid = false;
    private int distance = UiUtil.dp2Px(2);
    private boolean ripple_status = false;

    public VoiceRoomRippleView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VoiceRoomRippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VoiceRoomRippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceRoomRippleView, defStyleAttr, 0);
        startRadius = a.getDimensionPixelSize(5, startRadius);
        startColor = a.getColor(4, Color.TRANSPARENT);
        endColor = a.getColor(3, Color.TRANSPARENT);
        count = a.getInt(1, 3);
        space_count = a.getInt(7, 3);
        bound = a.getDimensionPixelSize(0, bound);
        isSolid = a.getBoolean(6, false);
        delayMilliseconds = a.getInt(2, delayMilliseconds);
        ripple_width = a.getDimensionPixelSize(8, 0);
        // A width of 0, whether set or left unset, falls back to 4 dp.
        if (ripple_width == 0) {
            ripple_width = UiUtil.dp2Px(4);
        }
        LogUtil.i(TAG, "startRadius:" + startRadius + ",startColor:" + startColor + ",endColor:" + endColor + ",count:" + count + ",bound:" + bound + "delayMilliseconds:" + delayMilliseconds + ",isSolid:" + isSolid);
        if (startColor == Color.TRANSPARENT) {
            startColor = Color.parseColor("#3a7fff");
        }
        if (endColor == Color.TRANSPARENT) {
            endColor = Color.parseColor("#c06ed7");
        }
        a.recycle();

        spreadRadius.add(0);

        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        ripplePaint.setAlpha(255);
        if (isSolid) {
            ripplePaint.setStyle(Paint.Style.FILL);
        } else {
            ripplePaint.setStyle(Paint.Style.STROKE);
        }

        // space_count must be positive because it divides bound below.
        if (space_count <= 0) {
            space_count = 3;
        }
        // This is integer division. For example, bound 30 px, count 3 and space_count 3 give a
        // step of 30 / 3 / 3 = 3 px per frame.
        distance = bound / count / space_count;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halves: a 101 px width puts the centre at 50.
        centerX = w / 2;
        centerY = h / 2;
    }

    public void startRipple() {
        ripple_status = true;
    }

    public void stopRipple() {
        ripple_status = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ripple_status) {
            for (int i = 0; i < spreadRadius.size(); i++) {
                int width = spreadRadius.get(i) + distance;
                float alphaPercent = 0f;
                LogUtil.i(TAG, "width:" + width + ",bound:" + bound);
                // With bound 30 and step 3, a ring's offset goes 3, 6, up to 30, where its alpha
                // and stroke width reach 0. The next step would be 33, so the ring restarts at 3
                // fully opaque.
                if (width <= bound) {
                    alphaPercent = width * 1.0f / bound;
                    spreadRadius.set(i, width);
                } else {
                    width = distance;
                    spreadRadius.set(i, width);
                }

                ripplePaint.setAlpha((int) ((1 - alphaPercent) * 255));
                ripplePaint.setStrokeWidth(ripple_width * (1 - alphaPercent));

                // The gradient runs from the top edge to the centre and clamps, so the lower half
                // of each ring takes endColor.
                LinearGradient linearGradient = new LinearGradient(centerX, 0, centerX, centerY, startColor, endColor, Shader.TileMode.CLAMP);
                ripplePaint.setShader(linearGradient);

                canvas.drawCircle(centerX, centerY, startRadius + width, ripplePaint);
            }

            if (spreadRadius.size() < count) {
                // A new ring is added only after the newest passes distance * (space_count - 1).
                // With step 3 and space_count 3, that is offset 9, three frames after the ring
                // appeared.
                if (spreadRadius.get(spreadRadius.size() - 1) > distance * (space_count - 1)) {
                    spreadRadius.add(0);
                }
            }
        } else {
            canvas.drawColor(getResources().getColor(android.R.color.transparent));
        }

        // Scheduling here keeps redrawing even while stopped, which is why startRipple needs no
        // invalidate of its own.
        postInvalidateDelayed(delayMilliseconds);
    }

    public void reset() {
        spreadRadius.clear();
        spreadRadius.add(0);
        ripplePaint.setAlpha(255);
    }

}
