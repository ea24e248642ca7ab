/*
 * Connects PlayerHomePraiseActivity's list, back button, rank layout and rank label to views found
 * by id in source. unbind clears these fields, and after that the activity must not touch them.
 */
package com.syroria.app.activity.playHome.praise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class PlayerHomePraiseActivity_ViewBinding<T extends PlayerHomePraiseActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws, naming the field, if the id is missing from source or has another view
     * type.
     */
    @UiThread
    public PlayerHomePraiseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
        target.RankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'RankTv'", TextView.class);

    }

    /**
     * Fails with IllegalStateException on a second call, because the first nulls target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.backBtn = null;
        target.rankLayout = null;
        target.RankTv = null;

        this.target = null;
    }
}
