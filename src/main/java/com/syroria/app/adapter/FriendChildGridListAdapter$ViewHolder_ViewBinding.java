/*
 * Fills the image and divider fields of a FriendChildGridListAdapter.ViewHolder from a grid cell's
 * view, and nulls them in unbind, which may run only once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FriendChildGridListAdapter$ViewHolder_ViewBinding<T extends FriendChildGridListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FriendChildGridListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemFriendChildGridIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_iv, "field 'listItemFriendChildGridIv'", ImageView.class);
    // The divider is a plain View field, so it is fetched with findRequiredView and no cast. The
    // lookup still throws if the id is absent.
    target.listItemFriendChildGridLine = Utils.findRequiredView(source, R.id.list_item_friend_child_grid_line, "field 'listItemFriendChildGridLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemFriendChildGridIv = null;
    target.listItemFriendChildGridLine = null;

    this.target = null;
  }
}
