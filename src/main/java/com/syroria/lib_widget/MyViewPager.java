/*
 * A ViewPager whose swiping can be turned off with setScrollable. Any exception thrown while
 * handling a touch is logged and turned into "not handled". Like the horizontal scroll view, it
 * can claim to scroll horizontally while its children are wider than itself, and that width is
 * rechecked on each layout.
 */
package com.syroria.lib_widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import timber.log.Timber;

public class MyViewPager extends ViewPager {
    /**
     * When false, both touch handlers return false without calling super, so the pager neither
     * intercepts nor consumes drags.
     */
    private boolean scrollable = true;


    private boolean contentOverflows=false;

    /**
     * Public and also settable through its setter; when false, canScrollHorizontally reports true
     * while the content overflows.
     */
    public boolean mEnableHScrollDispatch = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setEnableHScrollDispatch(boolean enableHScrollDispatch) {
        mEnableHScrollDispatch = enableHScrollDispatch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (scrollable) {
                return super.onTouchEvent(ev);
            }
            return false;
        }catch (Throwable throwable){
            Timber.e(throwable.toString());
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (scrollable) {
                return super.onInterceptTouchEvent(ev);
            }
            return false;
        }catch (Exception e){
            Timber.e(e.toString());
            return false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count=getChildCount();
        if(count>0){
            View lastView=getChildAt(count-1);
            View childView=getChildAt(0);
            int childViewWidth=lastView.getRight()-childView.getLeft();
            int scrollViewWidth=r-l;
            // Unlike the scroll view, this compares against the pager's own width. A right edge of
            // 0 or less always counts as overflowing.
            if(childViewWidth<=scrollViewWidth&&r>0){
                contentOverflows=false;
            }else {
                contentOverflows=true;
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        boolean result = (!mEnableHScrollDispatch && contentOverflows) || super.canScrollHorizontally(direction);
        return result;
    }


}
