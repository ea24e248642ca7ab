/*
 * ListView that acts as a nested-scrolling child by passing each NestedScrollingChild method to a
 * NestedScrollingChildHelper, so a nested-scrolling parent such as a CoordinatorLayout can react
 * to its scrolls. The class only forwards calls; the helper tracks the enabled flag and the
 * current parent. On API 21 and later, nested scrolling is switched on during construction.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.widget.ListView;

public class CollapsingListView extends ListView implements NestedScrollingChild {
    private NestedScrollingChildHelper mScrollingChildHelper;

    public CollapsingListView(Context context) {
        super(context);
        init(context);
    }

    public CollapsingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollapsingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The helper must exist before any of the overrides below run, since each one dereferences
        // it.
        this.mScrollingChildHelper = new NestedScrollingChildHelper(this);
        // Below API 21 the helper stays in its default disabled state, so its dispatch calls
        // report nothing handled until nested scrolling is enabled.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setNestedScrollingEnabled(true);
        }

    }

    public void setNestedScrollingEnabled(boolean enabled) {
        this.mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public boolean isNestedScrollingEnabled() {
        return this.mScrollingChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Returns true only when an ancestor accepted the nested scroll on the given axes.
     */
    public boolean startNestedScroll(int axes) {
        return this.mScrollingChildHelper.startNestedScroll(axes);
    }

    public void stopNestedScroll() {
        this.mScrollingChildHelper.stopNestedScroll();
    }

    public boolean hasNestedScrollingParent() {
        return this.mScrollingChildHelper.hasNestedScrollingParent();
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * The parent writes the distance it used into consumed, and the list scrolls only by the
     * remainder.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * consumed tells the parent whether this list itself handled the fling.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
