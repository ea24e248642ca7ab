/*
 * Connects RecommendFriendView to its layout. The constructor finds the required list view by id
 * in source and stores it in the target's field, and unbind clears that field and the target
 * reference. A second unbind throws IllegalStateException because target is already null.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class RecommendFriendView_ViewBinding<T extends RecommendFriendView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendFriendView_ViewBinding(T target, View source) {
    this.target = target;

    target.customViewEmptyList = Utils.findRequiredViewAsType(source, R.id.custom_view_empty_list, "field 'customViewEmptyList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customViewEmptyList = null;

    this.target = null;
  }
}
