/*
 * ButterKnife binding that finds the required pull-refresh list by id into the activity's listView
 * field and clears that field on unbind.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class LastAddFriendActivity_ViewBinding<T extends LastAddFriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LastAddFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
