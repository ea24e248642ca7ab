/*
 * Binds and releases the list view of NowFlows2Fragment. The constructor finds now_flows_list_view
 * in the source view and stores it in the target's field; unbind clears that field and drops the
 * target.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class NowFlows2Fragment_ViewBinding<T extends NowFlows2Fragment> implements Unbinder {
    protected T target;
    @UiThread
    public NowFlows2Fragment_ViewBinding(T target, View source) {
        this.target = target;
        // Butter Knife's required lookup throws if the id is missing or the view has another type,
        // so the layout and the field must agree.
        target.nowFlowsListView = Utils.findRequiredViewAsType(source, R.id.now_flows_list_view, "field 'nowFlowsListView'", PullRefreshListView4MVP.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.nowFlowsListView = null;
        this.target = null;
    }
}
