/*
 * Binds the six view fields of an OnlineFriendsAdapter.ViewHolder to views of a row by id when
 * constructed, and clears them on unbind. The constructor keeps the holder in target so unbind can
 * reach the fields. Unbind then drops target, so it works once per binding.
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

public class OnlineFriendsAdapter$ViewHolder_ViewBinding<T extends OnlineFriendsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineFriendsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // If the id is absent it fails with an error that names the quoted field.
    target.onlineFriendsAvatarIv = Utils.findRequiredViewAsType(source, R.id.onlineFriends_avatar_iv, "field 'onlineFriendsAvatarIv'", ImageView.class);
    target.onlineFriendsNickTv = Utils.findRequiredViewAsType(source, R.id.onlineFriends_nick_tv, "field 'onlineFriendsNickTv'", EmojiconTextView.class);
    target.onlineFriendsBtn = Utils.findRequiredViewAsType(source, R.id.onlineFriends_btn, "field 'onlineFriendsBtn'", TextView.class);
    target.onlineFriends_rl = Utils.findRequiredViewAsType(source, R.id.onlineFriends_rl, "field 'onlineFriends_rl'", RelativeLayout.class);
    target.onlineFriends_name_tv = Utils.findRequiredViewAsType(source, R.id.onlineFriends_name_tv, "field 'onlineFriends_name_tv'", TextView.class);
    // The divider is only shown or hidden, so it is bound as a plain View with no cast.
    target.onlineFriends_divide_line = Utils.findRequiredView(source, R.id.onlineFriends_divide_line, "field 'onlineFriends_divide_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws rather
    // than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.onlineFriendsAvatarIv = null;
    target.onlineFriendsNickTv = null;
    target.onlineFriendsBtn = null;
    target.onlineFriends_rl = null;
    target.onlineFriends_name_tv = null;
    target.onlineFriends_divide_line = null;

    this.target = null;
  }
}
