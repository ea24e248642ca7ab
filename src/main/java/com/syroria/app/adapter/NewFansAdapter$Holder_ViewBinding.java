/*
 * Binds the six view fields of a NewFansAdapter row holder to views in a list_item_new_fans row,
 * and releases them in unbind. The fields are the avatar, nickname, time, unread mark, add-friend
 * button and divider. Lookups happen once, in the constructor; unbind nulls each field and may run
 * only once.
 */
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

public class NewFansAdapter$Holder_ViewBinding<T extends NewFansAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public NewFansAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws with the field name in the message, so every id
    // here must exist in the row layout.
    target.listItemNewFansAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_newFans_avatar_iv, "field 'listItemNewFansAvatarIv'", ImageView.class);
    target.listItemNewFansNickname = Utils.findRequiredViewAsType(source, R.id.list_item_newFans_nickname, "field 'listItemNewFansNickname'", EmojiconTextView.class);
    target.listItemNewFansTimeTv = Utils.findRequiredViewAsType(source, R.id.list_item_newFans_time_tv, "field 'listItemNewFansTimeTv'", TextView.class);
    // This one is fetched as a plain View, since the unread mark is only shown or hidden.
    target.listItemNewFansIsRead = Utils.findRequiredView(source, R.id.list_item_newFans_isRead, "field 'listItemNewFansIsRead'");
    target.listItemFansAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_fans_add_friend_tv, "field 'listItemFansAddFriendTv'", TextView.class);
    target.list_item_fans_divided_line = Utils.findRequiredView(source, R.id.list_item_fans_divided_line, "field 'list_item_fans_divided_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind is called again after the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemNewFansAvatarIv = null;
    target.listItemNewFansNickname = null;
    target.listItemNewFansTimeTv = null;
    target.listItemNewFansIsRead = null;
    target.listItemFansAddFriendTv = null;
    target.list_item_fans_divided_line = null;

    this.target = null;
  }
}
