/*
 * Binds the activity's list view field and clears it again. The constructor looks up the required
 * view by id in source and assigns it to the target. unbind nulls that field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class TAFriendActivity_ViewBinding<T extends TAFriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TAFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id.
    target.playerFriendFansListView = Utils.findRequiredViewAsType(source, R.id.player_friend_fans_list_view, "field 'playerFriendFansListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerFriendFansListView = null;

    this.target = null;
  }
}
