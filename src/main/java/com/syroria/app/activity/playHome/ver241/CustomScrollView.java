/*
 * ScrollView that works with a bound head view at the top of its content and reports touch and
 * scroll events to listeners. On a press it notifies the MotionEventListener and refuses gestures
 * that begin over the visible part of the head. Moves that are mostly sideways are not scrolled.
 * Release calls leaveBackAnim, which measures how far the head is scrolled out. Each scroll change
 * passes the new vertical offset to the ScrollListener. bindHeadView must be called before the
 * first touch or leaveBackAnim call, since both read the head's height.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private final static float EXPAND_SCALE = 0.45F;

    /**
     * 用于保存点击事件按下的x坐标
     */
    private float lastDownX;

    /**
     * 用于保存点击事件按下的y坐标
     */
    private float lastDownY;

    private View headView;

    public interface ScrollListener {
        void onScroll(int scrollY);
    }

    private ScrollListener listener;

    public static final String TAG = "CustomScrollView";

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface MotionEventListener {
        void onMotionDown();
    }

    private MotionEventListener actionListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "CustomScrollView onTouchEvent: " + MotionEvent.actionToString(event.getAction()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = event.getX();
                lastDownY = event.getY();
                if (actionListener != null) {
                    actionListener.onMotionDown();
                }
                int height = headView.getHeight();
                //判断是否是可以让头部视图进行拉伸的手势操作
                if (lastDownY < (height - getScrollY())) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float moveY = y - lastDownY;
                float moveX = x - lastDownX;
                //如果是x方向的移动大于y方向的移动，则这里不处理响应
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    // Returning false skips ScrollView's own scrolling for this move only; each
                    // later move is checked again.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                leaveBackAnim();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t);
        }
    }

    /**
     * Computes scrollY divided by the head height as a float, for example 150 / 600 = 0.25, and
     * logs it. A zero-height head gives Infinity or NaN rather than an exception.
     */
    public void leaveBackAnim() {
        int headHeight = headView.getHeight();
        int scrollY = getScrollY();
        float i1 = scrollY * 1.0F;
        float i = i1 / headHeight * 1.0F;
        Log.i(TAG, " v" + i);
    }

    @Override
    public void fling(int velocityY) {
        Log.i(TAG, "fling:" + velocityY);
        super.fling(velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        Log.i(TAG, "CustomScrollView dispatchTouchEvent: " + MotionEvent.actionToString(event.getAction()) + " return " +
                " " + handled);
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    public void bindHeadView(View v) {
        headView = v;
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setMotionEventListener(MotionEventListener actionListener) {
        this.actionListener = actionListener;
    }
}
