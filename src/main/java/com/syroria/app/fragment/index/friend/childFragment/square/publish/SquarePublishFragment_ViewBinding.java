/*
 * Binds the publish fragment's list view, root layout and top button from an inflated view tree
 * into fields of the target fragment, and routes taps on the top button to the fragment's
 * onViewClicked. Each lookup is required, so the constructor must run once the layout exists;
 * unbind reverses every assignment and may run only once.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SquarePublishFragment_ViewBinding<T extends SquarePublishFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the typed fragment field so unbind can still detach the click listener after
     * that field is nulled.
     */
    private View topBtnView;

    @UiThread
    public SquarePublishFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.fragmentSquarePublishListView = Utils.findRequiredViewAsType(source, R.id.fragment_square_trends_list_view, "field 'fragmentSquarePublishListView'", PullRefreshListView4MVP.class);
        target.trendRootView = Utils.findRequiredViewAsType(source, R.id.trend_root_view, "field 'trendRootView'", RelativeLayout.class);

        target.fragmentSquareTopBtn = Utils.castView(topBtnView = Utils.findRequiredView(source, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn' and method 'onViewClicked'"), R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn'", ImageView.class);
        // The debouncing listener collapses rapid repeated taps so onViewClicked does not fire
        // several times in a row.
        topBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentSquarePublishListView = null;
        target.trendRootView = null;
        target.fragmentSquareTopBtn = null;

        topBtnView.setOnClickListener(null);
        topBtnView = null;

        this.target = null;
    }
}
