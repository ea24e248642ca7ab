/*
 * A ViewPager that keeps its ancestors from stealing touch gestures, so swipes stay with the pager
 * even inside a scrolling parent. At the dispatch, intercept and touch stages, each event first
 * sets the disallow-intercept flag and then gets normal ViewPager handling.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlideViewPager extends ViewPager {


    public SlideViewPager(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public SlideViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs)  {


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Set again on every event because a parent clears this flag when a new gesture starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);

    }



}
