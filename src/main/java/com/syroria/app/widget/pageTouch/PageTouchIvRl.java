/*
 * Behaves as a plain RelativeLayout but logs down, move and up at each stage of touch handling:
 * dispatch, interception, the touch listener and onTouchEvent. Every override defers to the
 * superclass, and the listener consumes nothing, so the log shows the order in which Android
 * delivers events without changing it.
 */
package com.syroria.app.widget.pageTouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syroria.app.utils.LogUtil;

public class PageTouchIvRl extends RelativeLayout {
    public PageTouchIvRl(Context context) {
        super(context);
        initListener();
    }

    public PageTouchIvRl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public PageTouchIvRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    /**
     * Runs from every constructor, so both code-built and inflated instances get the logging
     * listener; a later setOnTouchListener call replaces it.
     */
    private void initListener(){
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.i("PageTouchIvRl", " onTouch ACTION_DOWN:");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.i("PageTouchIvRl", "onTouch ACTION_MOVE:");
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtil.i("PageTouchIvRl", "onTouch ACTION_UP:");
                        break;
                }
                // Returning false leaves the event unconsumed, so onTouchEvent still runs after
                // this listener.
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i("PageTouchIvRl", " onTouchEvent ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i("PageTouchIvRl", "onTouchEvent ACTION_MOVE:");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.i("PageTouchIvRl", "onTouchEvent ACTION_UP:");
                break;
        }
        // The result comes from RelativeLayout, so whether the view keeps the gesture depends on
        // its clickable state.
        return super.onTouchEvent(event);
    }

    //拦截点击事件传递
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i("PageTouchIvRl", " onInterceptTouchEvent ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i("PageTouchIvRl", "onInterceptTouchEvent ACTION_MOVE:");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.i("PageTouchIvRl", "onInterceptTouchEvent ACTION_UP:");
                break;
        }
        // Deferring to RelativeLayout keeps its usual behaviour of not intercepting, so children
        // still receive the gesture.
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs first for every event; actions other than down, move and up, such as cancel, pass
        // through unlogged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i("PageTouchIvRl", " dispatchTouchEvent ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i("PageTouchIvRl", "dispatchTouchEvent ACTION_MOVE:");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.i("PageTouchIvRl", "dispatchTouchEvent ACTION_UP:");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
