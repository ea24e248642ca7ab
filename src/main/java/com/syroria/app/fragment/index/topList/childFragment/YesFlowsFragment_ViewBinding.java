/*
 * Binds and clears the list view field of a YesFlowsFragment: the constructor looks up
 * R.id.yes_flows_list_view in the given root and stores it as a PullRefreshListView4MVP, and
 * unbind sets that field back to null.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class YesFlowsFragment_ViewBinding<T extends YesFlowsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public YesFlowsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.yesFlowsListView = Utils.findRequiredViewAsType(source, R.id.yes_flows_list_view, "field 'yesFlowsListView'", PullRefreshListView4MVP.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.yesFlowsListView = null;

        this.target = null;
    }
}
