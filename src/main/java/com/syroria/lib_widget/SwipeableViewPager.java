package com.syroria.lib_widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager that lets a nested ViewPager keep swipes until that child reaches its first or last
 * page, after which the outer pager takes the gesture. It also makes setCurrentItem jump to a page
 * without animation.
 */
public class SwipeableViewPager extends MyViewPager {
    public SwipeableViewPager(Context context) {
        super(context);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v != this && v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            int currentItem = pager.getCurrentItem();
            // With no adapter, max is 0, so the last-page test can never match and only a drag
            // toward the previous page (dx > 0) on item 0 is passed up.
            int max = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
            // A negative dx on the last page or a positive dx on the first page means the child
            // cannot move further, so the drag goes to this pager.
            return !(currentItem == max - 1 && dx < 0) && !(currentItem == 0 && dx > 0);

        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // The single-argument form always jumps without smooth scrolling; callers wanting
        // animation must use the two-argument overload.
        super.setCurrentItem(item, false);
    }
}
