/*
 * A ViewPager that reports every touch event it dispatches, together with the current page index,
 * to an optional listener.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GuidePageViewPage extends ViewPager {
    private onTouchListener listener = null;

    public GuidePageViewPage(Context context) {
        super(context);
    }

    public GuidePageViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs before normal dispatch, so it sees every event even when the pager or
        // a child then consumes it. It has no way to cancel the event.
        if (listener != null) {
            listener.onTouchListener(ev, getCurrentItem());
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setonTouchListener(onTouchListener listener) {
        this.listener = listener;
    }

    public interface onTouchListener {
        void onTouchListener(MotionEvent ev, int ItemPosition);
    }
}
