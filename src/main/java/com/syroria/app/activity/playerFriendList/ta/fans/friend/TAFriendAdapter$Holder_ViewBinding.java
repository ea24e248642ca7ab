/*
 * Binds a list row's views into the adapter's Holder fields. The constructor looks up six required
 * views by id in the row view and assigns each to its Holder field. unbind clears those fields and
 * forgets the target, so the holder no longer refers to the row's views.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TAFriendAdapter$Holder_ViewBinding<T extends TAFriendAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public TAFriendAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so every id here must exist in
    // list_item_ta_friend.
    target.listItemFriendAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_avatar_iv, "field 'listItemFriendAvatarIv'", ImageView.class);
    target.listItemFriendSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_sex_iv, "field 'listItemFriendSexIv'", ImageView.class);
    target.listItemFriendAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_avatar_rl, "field 'listItemFriendAvatarRl'", RelativeLayout.class);
    target.listItemFriendNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_nick_tv, "field 'listItemFriendNickTv'", TextView.class);
    target.listItemAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_add_friend_tv, "field 'listItemAddFriendTv'", TextView.class);
    target.listItemFriendRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_rl, "field 'listItemFriendRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.listItemFriendAvatarIv = null;
    target.listItemFriendSexIv = null;
    target.listItemFriendAvatarRl = null;
    target.listItemFriendNickTv = null;
    target.listItemAddFriendTv = null;
    target.listItemFriendRl = null;

    this.target = null;
  }
}
