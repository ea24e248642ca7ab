/*
 * Forwards every touch event to an optional listener before normal dispatch. Once a move reaches
 * 20 pixels from the down point on either axis, it cancels its children and consumes the rest of
 * the gesture. The moving flag, set from outside, makes it swallow the up and its own touch events
 * in the same way. dispatchTouchEvent changes the state, and onTouchEvent only reads it.
 */
package com.syroria.app.widget.pageTouch;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.syroria.app.utils.LogUtil;

public class PageTouchChildView extends LinearLayout {
    /**
     * Down position in raw screen pixels, truncated to int; each move is measured against it.
     */
    private int downX;
    private int downY;
    private boolean intercept = false;
    private onTouchListener listener;
    private String TAG = "PageTouchChildView";
    private boolean moving = false;

    public PageTouchChildView(Context context) {
        super(context);
    }

    public PageTouchChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageTouchChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //拦截点击事件传递
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i(TAG, " onInterceptTouchEvent ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i(TAG, " onInterceptTouchEvent ACTION_MOVE:");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.i(TAG, "onInterceptTouchEvent ACTION_UP:");
                break;
        }
        // Only logs; interception is left to LinearLayout, because dispatchTouchEvent does the
        // blocking itself.
        return super.onInterceptTouchEvent(ev);
    }

    //移动距离过大，无法触发点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events that reach this view's own handler while a drag or an external move is
        // active, so LinearLayout's click handling does not run.
        if (intercept || moving) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener sees every event, including those swallowed below.
        if (listener != null) {
            listener.onTouch(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                LogUtil.i(TAG, "ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i(TAG, "ACTION_MOVE:");
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                float distanceX = Math.abs(moveX - downX);
                float distanceY = Math.abs(moveY - downY);
                // Example: down at (100,100) and a move to (119,110) stays with the children,
                // while a move to (120,100) gives distanceX 20 and starts the drag.
                if (distanceX < 20 && distanceY < 20) {
                    break;
                }
                // Stays true until the next ACTION_UP or ACTION_CANCEL. Returning true skips super,
                // so children receive no further moves; they get one cancel when the drag starts.
                if (!intercept) {
                    cancelChildren(event);
                }
                intercept = true;
                return true;
            case MotionEvent.ACTION_UP:
                LogUtil.i(TAG, "ACTION_UP:");
                // Swallows the up so children cannot fire a click after a drag. Only intercept is
                // reset here and on cancel; moving changes only through setMoving.
                if (intercept || moving) {
                    intercept = false;
                    cancelChildren(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only clears intercept and still reaches the children through super.
                intercept = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Copies the event, sets its action to ACTION_CANCEL and sends it through LinearLayout's
     * dispatch. This bypasses this class's override, so the listener and flags are untouched. The
     * copy is recycled because obtain allocated it.
     */
    private void cancelChildren(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    public void setTouchListener(onTouchListener listener) {
        this.listener = listener;
    }

    public interface onTouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * The caller must set this back to false; otherwise every later up is swallowed.
     */
    public void setMoving(boolean b) {
        moving = b;
    }
}
