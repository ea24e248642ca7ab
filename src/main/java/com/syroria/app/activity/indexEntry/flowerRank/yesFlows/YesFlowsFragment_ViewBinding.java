/*
 * Binds the list view of YesFlowsFragment from its layout into yesFlowsListView and clears it on
 * unbind. A missing or wrongly typed view makes the constructor throw an exception naming the
 * field, and a second unbind throws.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yesFlowsListView = null;

    this.target = null;
  }
}
