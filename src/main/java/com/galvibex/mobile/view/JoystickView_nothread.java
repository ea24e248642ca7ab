package com.galvibex.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The on-screen analog stick: a round base with a knob that follows the finger inside it. It reports the stick's
 * angle (degrees clockwise from up, -180..180), power (0..100 of the radius) and direction (1..8 in 45° sectors
 * counterclockwise from the right, 0 when centred) on every move, again every loopInterval while held, and once
 * centred on release. A short tap that barely moves the knob is a click of the stick (onBarClick with the key
 * action: 0 down, then 1 up).
 */
public class JoystickView_nothread extends View {

    private static final long CLICKTIME = 200L;
    private static final double RAD = 57.2957795;

    private OnJoystickMoveListener onJoystickMoveListener;
    private long loopInterval = 100;
    private final Handler keyHandler = new Handler();
    private int xPosition = 0;
    private int yPosition = 0;
    private double centerX = 0;
    private double centerY = 0;
    private int joystickRadius;
    private int lastAngle = 0;
    private int lastPower = 0;
    private int maxPower = 0;
    private long downTime;
    private boolean isDown = false;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JoystickView_nothread(Context context) {
        super(context);
        initJoystickView();
    }

    public JoystickView_nothread(Context context, AttributeSet attrs) {
        super(context, attrs);
        initJoystickView();
    }

    public JoystickView_nothread(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initJoystickView();
    }

    private void initJoystickView() {
        basePaint.setColor(0x55FFFFFF);
        basePaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(0xAAFFFFFF);
        knobPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2.0;
        centerY = h / 2.0;
        xPosition = (int) centerX;
        yPosition = (int) centerY;
        joystickRadius = Math.min(w, h) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle((float) centerX, (float) centerY, joystickRadius, basePaint);
        canvas.drawCircle(xPosition, yPosition, joystickRadius / 3f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        xPosition = (int) event.getX();
        yPosition = (int) event.getY();
        double abs = Math.sqrt((xPosition - centerX) * (xPosition - centerX)
                + (yPosition - centerY) * (yPosition - centerY));
        if (abs > joystickRadius && abs > 0) {
            xPosition = (int) ((xPosition - centerX) * joystickRadius / abs + centerX);
            yPosition = (int) ((yPosition - centerY) * joystickRadius / abs + centerY);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            xPosition = (int) centerX;
            yPosition = (int) centerY;
            isDown = false;
            keyHandler.removeCallbacks(sendRunnable);
            if (onJoystickMoveListener != null) {
                onJoystickMoveListener.onValueChanged(0, 0, 0);
                if (action == MotionEvent.ACTION_UP && System.currentTimeMillis() - downTime < CLICKTIME
                        && maxPower < 20) {
                    onJoystickMoveListener.onBarClick(0);
                    onJoystickMoveListener.onBarClick(1);
                }
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            isDown = true;
            downTime = System.currentTimeMillis();
            maxPower = 0;
            if (onJoystickMoveListener != null) {
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
                maxPower = Math.max(maxPower, lastPower);
                keyHandler.postDelayed(sendRunnable, loopInterval);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (onJoystickMoveListener != null) {
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
                maxPower = Math.max(maxPower, lastPower);
            }
        }
        invalidate();
        return true;
    }

    /** Degrees clockwise from straight up: 0 up, 90 right, -90 left, ±180 down. */
    private int getAngle() {
        double dx = xPosition - centerX;
        double dy = yPosition - centerY;
        if (dx == 0 && dy == 0) {
            lastAngle = 0;
            return 0;
        }
        lastAngle = (int) Math.round(Math.atan2(dx, -dy) * RAD);
        return lastAngle;
    }

    private int getPower() {
        if (joystickRadius <= 0) {
            lastPower = 0;
            return 0;
        }
        double a = xPosition - centerX;
        double b = yPosition - centerY;
        lastPower = (int) Math.min(100, Math.sqrt(a * a + b * b) * 100 / joystickRadius);
        return lastPower;
    }

    /** 1 right, 3 up, 5 left, 7 down, even values the diagonals; 0 when centred. */
    private int getDirection() {
        if (lastPower == 0 && lastAngle == 0) {
            return 0;
        }
        int direction;
        if (lastAngle <= 0) {
            direction = lastAngle * -1 + 90;
        } else if (lastAngle <= 90) {
            direction = 90 - lastAngle;
        } else {
            direction = 360 - (lastAngle - 90);
        }
        direction = (direction + 22) / 45 + 1;
        return direction <= 8 ? direction : 1;
    }

    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDown && onJoystickMoveListener != null) {
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
                keyHandler.postDelayed(sendRunnable, loopInterval);
            }
        }
    };

    public interface OnJoystickMoveListener {
        void onValueChanged(int angle, int power, int direction);

        void onBarClick(int status);
    }

    public void setOnJoystickMoveListener(OnJoystickMoveListener listener, long loopInterval) {
        this.onJoystickMoveListener = listener;
        this.loopInterval = loopInterval;
    }
}
