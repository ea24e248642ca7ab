/*
 * An AppBarLayout behavior whose two-argument constructor creates its own OverScroller and uses
 * reflection to store it in the mScroller field declared two classes above this one, so the
 * parent's fling and this class share one scroller. onNestedPreScroll aborts that scroller while
 * it is still animating, then delegates. The no-argument constructor installs no scroller, so
 * there the check is skipped.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * 嵌套滑动开始时停止AppBarLayout的惯性滑动。
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    /**
     * 反射替换父类中的OverScroller
     */
    private void getParentScroller(Context context) {
        // Returns early if a scroller is already set, so the parent's field is not overwritten
        // with a second instance.
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
        try {
            // Walks up twice from the runtime class, so the field must be declared exactly two
            // levels above it.
            Class<?> superClass = getClass().getSuperclass().getSuperclass();
            Field field = superClass.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (Exception e) {

        }
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset returns true while the scroll is unfinished, so abort runs only when
        // a fling is actually moving.
        if (mScroller != null && mScroller.computeScrollOffset()){
            mScroller.abortAnimation();
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
