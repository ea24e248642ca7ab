/*
 * Butter Knife binding that fills the list field of the friends-playing screen from its view and
 * clears it on unbind.
 */
package com.syroria.app.activity.onlineFriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class OnlineFriendsActivity_ViewBinding<T extends OnlineFriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not a PullRefreshListView4MVP.
    target.activityOnlineFriendsList = Utils.findRequiredViewAsType(source, R.id.activity_onlineFriends_list, "field 'activityOnlineFriendsList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityOnlineFriendsList = null;

    this.target = null;
  }
}
