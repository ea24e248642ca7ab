/*
 * Binds a SquareFragment to its inflated layout with ButterKnife. The constructor finds each
 * required view under source, stores it in the fragment's fields and attaches click handlers. The
 * response, trends and hot tag text views all send clicks to one onViewClicked, which gets the
 * clicked view so it can tell them apart. The binder keeps its own references to those three views
 * so that unbind can still detach their listeners after it clears the fragment's fields. Build it
 * on the UI thread for each inflated view, and call unbind exactly once.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SquareFragment_ViewBinding<T extends SquareFragment> implements Unbinder {
    protected T target;

    /**
     * These are held apart from the fragment's fields so that unbind can still reach the views to
     * remove their listeners after it nulls those fields.
     */
    private View responseTvView;
    private View trendsTvView;
    private View hotTagTvView;

    @UiThread
    public SquareFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is missing
        // under source, so every id bound here must exist in the layout; castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.fragment_square_response_tv, "field 'fragmentSquareResponseTv' and method 'onViewClicked'");
        target.fragmentSquareResponseTv = Utils.castView(view, R.id.fragment_square_response_tv, "field 'fragmentSquareResponseTv'", TextView.class);
        responseTvView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmentSquareResponseLine = Utils.findRequiredView(source, R.id.fragment_square_response_line, "field 'fragmentSquareResponseLine'");
        view = Utils.findRequiredView(source, R.id.fragment_square_trends_tv, "field 'fragmentSquareTrendsTv' and method 'onViewClicked'");
        target.fragmentSquareTrendsTv = Utils.castView(view, R.id.fragment_square_trends_tv, "field 'fragmentSquareTrendsTv'", TextView.class);
        trendsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmentSquareTrendsLine = Utils.findRequiredView(source, R.id.fragment_square_trends_line, "field 'fragmentSquareTrendsLine'");
        view = Utils.findRequiredView(source, R.id.fragment_square_hot_tag_tv, "field 'fragmentSquareHotTagTv' and method 'onViewClicked'");
        target.fragmentSquareHotTagTv = Utils.castView(view, R.id.fragment_square_hot_tag_tv, "field 'fragmentSquareHotTagTv'", TextView.class);
        hotTagTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmentSquareHotTagLine = Utils.findRequiredView(source, R.id.fragment_square_hot_tag_line, "field 'fragmentSquareHotTagLine'");
        // findRequiredViewAsType does the lookup and the type check in one call, and is used for
        // views that need no click handler.
        target.fragmentSquareViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_square_view_pager, "field 'fragmentSquareViewPager'", ViewPager.class);
        target.hotLabelView = Utils.findRequiredViewAsType(source, R.id.square_hot_label_view, "field 'hotLabelView'", SquareHotTagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulls target
        // at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentSquareResponseTv = null;
        target.fragmentSquareResponseLine = null;
        target.fragmentSquareTrendsTv = null;
        target.fragmentSquareTrendsLine = null;
        target.fragmentSquareHotTagTv = null;
        target.fragmentSquareHotTagLine = null;
        target.fragmentSquareViewPager = null;
        target.hotLabelView = null;

        // The listeners are removed so that the views no longer hold the anonymous listeners,
        // which capture target.
        responseTvView.setOnClickListener(null);
        responseTvView = null;
        trendsTvView.setOnClickListener(null);
        trendsTvView = null;
        hotTagTvView.setOnClickListener(null);
        hotTagTvView = null;

        this.target = null;
    }
}
