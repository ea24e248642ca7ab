package com.syroria.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视频剪辑的区间选择条: 左右两个滑块在 [absoluteMin, absoluteMax] (毫秒) 内选一段,
 * 两滑块之间至少 min_cut_time 毫秒. 按下/拖动/抬起时回调当前区间.
 */
public class RangeSeekBar2 extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar2 bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    /** 0..1 */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private long minCutTime = 0;
    private boolean notifyWhileDragging = false;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    private final float thumbWidth;
    private final Paint shadowPaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public RangeSeekBar2(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = 12 * density;
        shadowPaint.setColor(Color.parseColor("#99000000"));
        thumbPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
        setFocusable(true);
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public long getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(long value) {
        normalizedMinValue = Math.min(valueToNormalized(value), normalizedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMaxValue = Math.max(valueToNormalized(value), normalizedMinValue);
        invalidate();
    }

    private long normalizedToValue(double normalized) {
        return (long) (absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue));
    }

    private double valueToNormalized(long value) {
        if (absoluteMaxValue == absoluteMinValue) {
            return 0d;
        }
        double n = (value - absoluteMinValue) / (double) (absoluteMaxValue - absoluteMinValue);
        return Math.max(0d, Math.min(1d, n));
    }

    private float normalizedToScreen(double normalized) {
        return (float) (thumbWidth + normalized * (getWidth() - 2 * thumbWidth));
    }

    private double screenToNormalized(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - thumbWidth) / usable));
    }

    /** 两滑块之间最少的归一化距离. */
    private double minGap() {
        long range = absoluteMaxValue - absoluteMinValue;
        return range <= 0 ? 0d : Math.min(1d, minCutTime / (double) range);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        int h = getHeight();
        // Outside the range is dimmed.
        canvas.drawRect(0, 0, minX - thumbWidth, h, shadowPaint);
        canvas.drawRect(maxX + thumbWidth, 0, getWidth(), h, shadowPaint);
        float half = linePaint.getStrokeWidth() / 2;
        canvas.drawLine(minX, half, maxX, half, linePaint);
        canvas.drawLine(minX, h - half, maxX, h - half, linePaint);
        canvas.drawRect(minX - thumbWidth, 0, minX, h, thumbPaint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, h, thumbPaint);
    }

    private Thumb evalPressedThumb(float x) {
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        boolean nearMin = x >= minX - 2 * thumbWidth && x <= minX + thumbWidth;
        boolean nearMax = x >= maxX - thumbWidth && x <= maxX + 2 * thumbWidth;
        if (nearMin && nearMax) {
            return Math.abs(x - minX) <= Math.abs(x - maxX) ? Thumb.MIN : Thumb.MAX;
        }
        return nearMin ? Thumb.MIN : nearMax ? Thumb.MAX : null;
    }

    private void trackTouch(float x) {
        double n = screenToNormalized(x);
        if (pressedThumb == Thumb.MIN) {
            normalizedMinValue = Math.max(0d, Math.min(n, normalizedMaxValue - minGap()));
        } else if (pressedThumb == Thumb.MAX) {
            normalizedMaxValue = Math.min(1d, Math.max(n, normalizedMinValue + minGap()));
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouch(event.getX());
                    if (notifyWhileDragging) {
                        notifyListener(MotionEvent.ACTION_MOVE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    trackTouch(event.getX());
                    setPressed(false);
                    notifyListener(MotionEvent.ACTION_UP);
                    pressedThumb = null;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                pressedThumb = null;
                return true;
            default:
                return true;
        }
    }
}
