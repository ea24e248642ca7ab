package com.syroria.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 拍摄按钮: 点按拍照 (onShortClick); 模式 0 下长按开始录像 (OnRecordStartClick),
 * 录像中每 100 毫秒回调已录时长, 松手或到 MAX_RECORD_TIME 结束: 不足 MIN_RECORD_TIME 回调
 * OnFinish(0), 否则 OnFinish(1). 模式 1 只拍照.
 */
public class MediaRecoderControlView extends View {

    public static final int MODE_PIC_AND_VIDEO = 0;
    public static final int MODE_PIC_ONLY = 1;

    private static final int MIN_RECORD_TIME = 3000;
    private static final int MAX_RECORD_TIME = 15000;
    private static final int PROGRESS_STEP = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int mode = MODE_PIC_AND_VIDEO;
    private boolean recording;
    private boolean longPressed;
    private int recordTime;
    private OnRecordListener onRecordListener;
    private OnRecorderProgressListener onRecorderProgressListener;

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            startRecord();
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            recordTime += PROGRESS_STEP;
            if (onRecorderProgressListener != null) {
                onRecorderProgressListener.onRecorderProgressListener(recordTime);
            }
            invalidate();
            if (recordTime >= MAX_RECORD_TIME) {
                finishRecord();
            } else {
                handler.postDelayed(this, PROGRESS_STEP);
            }
        }
    };

    public MediaRecoderControlView(Context context) {
        this(context, null);
    }

    public MediaRecoderControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        outerPaint.setColor(Color.parseColor("#b3ffffff"));
        innerPaint.setColor(Color.WHITE);
        progressPaint.setColor(Color.parseColor("#ff4f7b"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnRecorderProgressListener(OnRecorderProgressListener listener) {
        this.onRecorderProgressListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                if (mode == MODE_PIC_AND_VIDEO) {
                    handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressTask);
                if (longPressed) {
                    if (recording) {
                        finishRecord();
                    }
                } else if (onRecordListener != null) {
                    onRecordListener.onShortClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                if (recording) {
                    finishRecord();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        recording = true;
        recordTime = 0;
        if (onRecordListener != null) {
            onRecordListener.OnRecordStartClick();
        }
        handler.postDelayed(progressTask, PROGRESS_STEP);
        invalidate();
    }

    private void finishRecord() {
        recording = false;
        handler.removeCallbacks(progressTask);
        if (onRecorderProgressListener != null) {
            onRecorderProgressListener.onRecorderEndListener();
        }
        if (onRecordListener != null) {
            onRecordListener.OnFinish(recordTime >= MIN_RECORD_TIME ? 1 : 0);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(longPressTask);
        handler.removeCallbacks(progressTask);
        recording = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // While recording the ring grows and the inner button shrinks.
        float outer = recording ? radius : radius * 0.8f;
        float inner = recording ? radius * 0.5f : radius * 0.6f;
        canvas.drawCircle(cx, cy, outer, outerPaint);
        canvas.drawCircle(cx, cy, inner, innerPaint);
        if (recording) {
            float half = progressPaint.getStrokeWidth() / 2;
            arcRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
            canvas.drawArc(arcRect, -90, 360f * recordTime / MAX_RECORD_TIME, false, progressPaint);
        }
    }

    public interface OnRecordListener {
        void onShortClick();

        void OnRecordStartClick();

        void OnFinish(int resultCode);
    }

    public interface OnRecorderProgressListener {
        void onRecorderProgressListener(int data);

        void onRecorderEndListener();
    }
}
