/*
 * Connects the five view fields of an AppointOnlineFriendsAdapter.ViewHolder (the click area,
 * avatar, nickname, action button and status text) to views inside one row, then disconnects them.
 * The constructor finds each view by id in the source and casts it to the field's type. unbind
 * sets the fields to null and then clears the target, so a later unbind throws.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class AppointOnlineFriendsAdapter$ViewHolder_ViewBinding<T extends AppointOnlineFriendsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointOnlineFriendsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.appointOnlineClickLl = Utils.findRequiredViewAsType(source, R.id.appoint_online_click_ll, "field 'appointOnlineClickLl'", LinearLayout.class);
    target.onlineFriendsAvatarIv = Utils.findRequiredViewAsType(source, R.id.appoint_online_iv, "field 'onlineFriendsAvatarIv'", ImageView.class);
    // The nickname view is cast to EmojiconTextView to match the holder's declared field type.
    target.onlineFriendsNickTv = Utils.findRequiredViewAsType(source, R.id.appoint_online_nickname_tv, "field 'onlineFriendsNickTv'", EmojiconTextView.class);
    target.onlineFriendsBtn = Utils.findRequiredViewAsType(source, R.id.appoint_online_btn, "field 'onlineFriendsBtn'", TextView.class);
    target.onlineFriends_name_tv = Utils.findRequiredViewAsType(source, R.id.appoint_online_name_tv, "field 'onlineFriends_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.appointOnlineClickLl = null;
    target.onlineFriendsAvatarIv = null;
    target.onlineFriendsNickTv = null;
    target.onlineFriendsBtn = null;
    target.onlineFriends_name_tv = null;

    this.target = null;
  }
}
