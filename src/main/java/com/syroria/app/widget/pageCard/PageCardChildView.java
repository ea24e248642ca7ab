/*
 * A relative layout that takes over a touch gesture once the finger drags 20 raw pixels on either
 * axis, while passing every event to one PageTouchListener. dispatchTouchEvent does the work: it
 * records the down point, cancels the children once when a drag starts, and then keeps consuming
 * the gesture. setMoving and setBacking, set from outside, make it send events to the children
 * first and consume the up. onInterceptTouchEvent only logs.
 */
package com.syroria.app.widget.pageCard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.syroria.app.utils.LogUtil;

public class PageCardChildView extends RelativeLayout {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, truncated to int.
     */
    private int downX;
    private int downY;
    /**
     * Besides steering dispatch, this also makes onTouchEvent consume every event.
     */
    private boolean intercept = false;
    private PageTouchListener listener;
    private String TAG = "PageTouchChildView";
    private boolean backing = false;
    private boolean moving = false;

    public PageCardChildView(Context context) {
        super(context);
    }

    public PageCardChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageCardChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.i(TAG, " onInterceptTouchEvent" + ev);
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
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.i(TAG, " onTouchEvent" + event);
        if (intercept || moving) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.i(TAG, " dispatchTouchEvent" + ev);
        // When backing or moving, children get the event here first, and only once.
        boolean handled = false;
        // Read once before the switch, so one event sees one value even if the listener changes
        // backing or moving.
        boolean dispatched = backing || moving;
        if (dispatched) {
            handled = super.dispatchTouchEvent(ev);
        }

        // The listener gets every event, intercepted or not, before the drag check.
        if (listener != null) {
            listener.onTouch(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                LogUtil.i(TAG, "ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.i(TAG, "ACTION_UP:");
                // Returning here keeps the up from reaching the children through the final
                // dispatch; when dispatched is true, they already got it above.
                if (intercept || moving || backing) {
                    intercept = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i(TAG, "ACTION_MOVE:");
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();
                // Example: a down at (100, 100) and a move to (112, 121) give diffs of 12 and 21,
                // so the y drag crosses the threshold.
                float diff_x = Math.abs(moveX - downX);
                float diff_y = Math.abs(moveY - downY);
                // a drag of 20px or more on either axis is consumed here instead of reaching the children
                if (diff_x >= 20 || diff_y >= 20) {
                    // This stays true until the gesture ends with ACTION_UP or ACTION_CANCEL.
                    // Children that saw the down get one cancel when the drag starts.
                    if (!intercept && !dispatched) {
                        cancelChildren(ev);
                    }
                    intercept = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                intercept = false;
                break;
        }
        // When dispatched is true, the children already saw this event above, so that result is
        // reused rather than dispatching twice.
        return dispatched ? handled : super.dispatchTouchEvent(ev);
    }

    /**
     * Sends a copy of the current event as ACTION_CANCEL through the parent dispatch, then
     * recycles the copy it obtained.
     */
    private void cancelChildren(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    public void setPageTouchListener(PageTouchListener listener) {
        this.listener = listener;
    }

    /**
     * While moving or backing is true, dispatchTouchEvent forwards events to the children first
     * and consumes ACTION_UP.
     */
    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void setBacking(boolean backing) {
        this.backing = backing;
    }

    public interface PageTouchListener {
        void onTouch(MotionEvent ev);
    }

    /**
     * Unlike CardImageView, the filter is set after super.onDraw, so this view's own onDraw output
     * is drawn before the filter takes effect.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }
}
