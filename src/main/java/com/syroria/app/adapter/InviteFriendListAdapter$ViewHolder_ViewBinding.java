/*
 * Binds the six view fields of an InviteFriendListAdapter friend-row holder to views in the row
 * and later releases them. The fields are the letter header, divider, avatar, nickname, row
 * container and close-friend label. Construction must come before unbind, and unbind runs once; a
 * repeat call throws.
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

public class InviteFriendListAdapter$ViewHolder_ViewBinding<T extends InviteFriendListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFriendListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at construction, with the field name in the
    // message. The list_item_friend_list layout must therefore define every id used here.
    target.friendListItemSubTv = Utils.findRequiredViewAsType(source, R.id.friend_list_item_sub_tv, "field 'friendListItemSubTv'", TextView.class);
    target.friend_list_line = Utils.findRequiredView(source, R.id.friend_list_line, "field 'friend_list_line'");
    target.friendListAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_list_avatar_iv, "field 'friendListAvatarIv'", ImageView.class);
    target.friendListNickTv = Utils.findRequiredViewAsType(source, R.id.friend_list_nick_tv, "field 'friendListNickTv'", EmojiconTextView.class);
    target.invite_friend_list_item_rl = Utils.findRequiredViewAsType(source, R.id.invite_friend_list_item_rl, "field 'invite_friend_list_item_rl'", RelativeLayout.class);
    target.intimateFriendTv = Utils.findRequiredViewAsType(source, R.id.intimate_friend_tv, "field 'intimateFriendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendListItemSubTv = null;
    target.friend_list_line = null;
    target.friendListAvatarIv = null;
    target.friendListNickTv = null;
    target.invite_friend_list_item_rl = null;
    target.intimateFriendTv = null;

    this.target = null;
  }
}
