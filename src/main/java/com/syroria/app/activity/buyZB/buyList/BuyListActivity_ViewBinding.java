/*
 * Binds the activity's list view by id and releases it again on unbind.
 */
package com.syroria.app.activity.buyZB.buyList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class BuyListActivity_ViewBinding<T extends BuyListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a
    // PullRefreshListView4MVP.
    target.buyListView = Utils.findRequiredViewAsType(source, R.id.buy_list_view, "field 'buyListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyListView = null;

    this.target = null;
  }
}
