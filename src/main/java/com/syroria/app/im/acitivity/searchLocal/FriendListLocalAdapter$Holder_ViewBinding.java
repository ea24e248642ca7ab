/*
 * Connects a FriendListLocalAdapter.Holder to the views of one list row for ButterKnife, and lets
 * that binding be released later. The constructor finds each of the five row views by id in the
 * source view and stores it in the holder's matching field. unbind clears those fields and the
 * stored target.
 */
package com.syroria.app.im.acitivity.searchLocal;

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

public class FriendListLocalAdapter$Holder_ViewBinding<T extends FriendListLocalAdapter.Holder> implements Unbinder {
  /**
   * This is the holder being bound. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public FriendListLocalAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the source
    // or has another view class. A layout change therefore fails here rather than later as a null.
    target.friendListAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_list_avatar_iv, "field 'friendListAvatarIv'", ImageView.class);
    target.friendListNickTv = Utils.findRequiredViewAsType(source, R.id.friend_list_nick_tv, "field 'friendListNickTv'", EmojiconTextView.class);
    target.friendRl = Utils.findRequiredViewAsType(source, R.id.friend_rl, "field 'friendRl'", RelativeLayout.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.friend_list_head, "field 'headTv'", TextView.class);
    target.listItemFriendListLocalAppoint = Utils.findRequiredViewAsType(source, R.id.list_item_friend_list_local_appoint, "field 'listItemFriendListLocalAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendListAvatarIv = null;
    target.friendListNickTv = null;
    target.friendRl = null;
    target.headTv = null;
    target.listItemFriendListLocalAppoint = null;

    this.target = null;
  }
}
