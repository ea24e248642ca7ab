package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class SearchFriendListAdapter$ViewHolder_ViewBinding<T extends SearchFriendListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFriendListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.friendListItemSubTv = Utils.findRequiredViewAsType(source, R.id.friend_list_item_sub_tv, "field 'friendListItemSubTv'", TextView.class);
    target.friendListAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_list_avatar_iv, "field 'friendListAvatarIv'", ImageView.class);
    target.friendListNickTv = Utils.findRequiredViewAsType(source, R.id.friend_list_nick_tv, "field 'friendListNickTv'", EmojiconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendListItemSubTv = null;
    target.friendListAvatarIv = null;
    target.friendListNickTv = null;

    this.target = null;
  }
}
