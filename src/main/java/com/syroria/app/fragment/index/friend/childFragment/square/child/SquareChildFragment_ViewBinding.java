/*
 * Binds SquareChildFragment's recycler view, refresh layout and top button, and sends debounced
 * button clicks to onViewClicked. unbind clears all three fields and the listener, and throws if
 * the bindings were already cleared.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LoadMoreRecyclerView;

public class SquareChildFragment_ViewBinding<T extends SquareChildFragment> implements Unbinder {
    protected T target;

    /**
     * Only the button has a listener, so it is the only view kept here for unbind to detach.
     */
    private View squareTagTopBtnView;

    @UiThread
    public SquareChildFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Both lookups throw when the id is missing from source, so the layout must contain every
        // id bound here.
        target.squareRecyclerView = Utils.findRequiredViewAsType(source, R.id.square_recycler_view, "field 'squareRecyclerView'", LoadMoreRecyclerView.class);
        target.squareSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.square_swipe_refresh_layout, "field 'squareSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.square_tag_top_btn, "field 'squareTagTopBtn' and method 'onViewClicked'");
        target.squareTagTopBtn = Utils.castView(view, R.id.square_tag_top_btn, "field 'squareTagTopBtn'", ImageView.class);
        // The button view is stored before the listener is attached, which gives unbind a
        // reference even after target.squareTagTopBtn is set to null.
        squareTagTopBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Without this guard, a second call would fail on squareTagTopBtnView, which the first
        // call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.squareRecyclerView = null;
        target.squareSwipeRefreshLayout = null;
        target.squareTagTopBtn = null;


        squareTagTopBtnView.setOnClickListener(null);
        squareTagTopBtnView = null;

        this.target = null;
    }
}
