/*
 * Binds the square fragment's layout to its fields and click handlers. The constructor looks up
 * each view by id in the source view, stores it on the target, and attaches four debounced click
 * listeners that call the target's handler methods. unbind reverses this: it clears every bound
 * field and listener and then the target. It must run only once, after construction, and a second
 * call throws.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

/**
 * The bound on T lets the same binding serve SquareFragment232 and its subclasses. The fields and
 * handlers it touches must be accessible from this package for these assignments to compile.
 */
public class SquareFragment232_ViewBinding<T extends SquareFragment232> implements Unbinder {
    protected T target;

    /**
     * Views that carry click listeners are kept here so unbind can detach the listeners even after
     * the target's fields are nulled. squareSortLlView has no target field at all.
     */
    private View topBtnView;
    private View squareRecommendRlView;
    private View squareAllRlView;
    private View squareSortLlView;

    @UiThread
    public SquareFragment232_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is absent from source, and
        // they put the quoted description in the message. A layout missing any of these ids
        // therefore fails at bind time rather than later.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'",
                PullRefreshListView4MVP.class);
        target.tagLl = Utils.findRequiredViewAsType(source, R.id.fragment_tag_ll,
                "field 'tagLl'", RelativeLayout.class);

        View view;
        // One lookup serves both the field and the click handler. The view is also kept in
        // topBtnView because unbind needs it after target.topBtn is cleared.
        view = Utils.findRequiredView(source, R.id.fragment_square_top_btn, "field 'topBtn' and method 'onTopBtnClicked'");
        target.topBtn = Utils.castView(view, R.id.fragment_square_top_btn, "field 'topBtn'",
                ImageView.class);
        topBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls onTopBtnClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.square_recommend_rl, "field 'squareRecommendRl' and method 'recommendRlClicked'");
        target.squareRecommendRl = Utils.castView(view, R.id.square_recommend_rl, "field 'squareRecommendRl'", RelativeLayout.class);
        this.squareRecommendRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recommendRlClicked();
            }
        });

        View rlView = Utils.findRequiredView(source, R.id.square_all_rl, "field 'squareAllRl' and method 'squareAllRlClicked'");
        target.squareAllRl = Utils.castView(rlView, R.id.square_all_rl, "field 'squareAllRl'", RelativeLayout.class);
        this.squareAllRlView = rlView;
        rlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.squareAllRlClicked();
            }
        });


        target.squareArrowDown = Utils.findRequiredViewAsType(source, R.id.square_arrow, "field 'squareArrowDown'", ImageView.class);
        target.squareSortTv = Utils.findRequiredViewAsType(source, R.id.square_sort_tv, "field 'squareSortTv'", TextView.class);
        target.squareRecommendTv = Utils.findRequiredViewAsType(source, R.id.square_recommend_tv, "field 'squareRecommendTv'", TextView.class);
        target.squareRecommendLine = Utils.findRequiredView(source, R.id.square_recommend_line, "field 'squareRecommendLine'");
        target.squareAllTv = Utils.findRequiredViewAsType(source, R.id.square_all_tv, "field 'squareAllTv'", TextView.class);
        target.squareAllLine = Utils.findRequiredView(source, R.id.square_all_line, "field 'squareAllLine'");
        // This layout is bound only for its click and no target field receives it, so
        // squareSortLlView is the only reference used to clear its listener.
        View sortLlView = Utils.findRequiredView(source, R.id.square_sort_ll, "method 'onSquareSortLlClicked'");
        this.squareSortLlView = sortLlView;
        sortLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSquareSortLlClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. The check turns a repeated call into an explicit
        // error instead of a NullPointerException on the listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.tagLl = null;
        target.topBtn = null;
        target.squareRecommendRl = null;
        target.squareAllRl = null;
        target.squareArrowDown = null;
        target.squareSortTv = null;
        target.squareRecommendTv = null;
        target.squareRecommendLine = null;
        target.squareAllTv = null;
        target.squareAllLine = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // hold anonymous listeners that reference the target.
        topBtnView.setOnClickListener(null);
        topBtnView = null;
        squareRecommendRlView.setOnClickListener(null);
        squareRecommendRlView = null;
        squareAllRlView.setOnClickListener(null);
        squareAllRlView = null;
        squareSortLlView.setOnClickListener(null);
        squareSortLlView = null;

        this.target = null;
    }
}
