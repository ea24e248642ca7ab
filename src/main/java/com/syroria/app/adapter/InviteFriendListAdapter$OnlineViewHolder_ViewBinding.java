/*
 * Wires the five view fields of an InviteFriendListAdapter online-friend row holder to views in
 * its row, and later clears them. The constructor looks up each view by resource id and stores it
 * on the target holder. unbind nulls the same fields and drops the target, and it may run only
 * once per binding.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class InviteFriendListAdapter$OnlineViewHolder_ViewBinding<T extends InviteFriendListAdapter.OnlineViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFriendListAdapter$OnlineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the row layout must contain all five ids.
    target.listItemInviteOnlineFriendIv = Utils.findRequiredViewAsType(source, R.id.list_item_invite_online_friend_iv, "field 'listItemInviteOnlineFriendIv'", ImageView.class);
    target.listItemInviteOnlineFriendName = Utils.findRequiredViewAsType(source, R.id.list_item_invite_online_friend_name, "field 'listItemInviteOnlineFriendName'", EmojiconTextView.class);
    target.listItemInviteOnlineFriendAppoint = Utils.findRequiredViewAsType(source, R.id.list_item_invite_online_friend_appoint, "field 'listItemInviteOnlineFriendAppoint'", TextView.class);
    // This one is looked up as a plain View with no cast, since the divider is only shown or
    // hidden.
    target.listItemInviteOnlineFriendLine = Utils.findRequiredView(source, R.id.list_item_invite_online_friend_line, "field 'listItemInviteOnlineFriendLine'");
    target.list_item_invite_online_friend_ll = Utils.findRequiredViewAsType(source, R.id.list_item_invite_online_friend_ll, "field 'list_item_invite_online_friend_ll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemInviteOnlineFriendIv = null;
    target.listItemInviteOnlineFriendName = null;
    target.listItemInviteOnlineFriendAppoint = null;
    target.listItemInviteOnlineFriendLine = null;
    target.list_item_invite_online_friend_ll = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
