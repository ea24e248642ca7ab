/*
 * Butter Knife binding for one TAFansAdapter row holder. It fills the holder's six view fields
 * from the row view and nulls them on unbind.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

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

public class TAFansAdapter$Holder_ViewBinding<T extends TAFansAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public TAFansAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so list_item_fans must contain every listed id with the matching
    // view type, or construction fails. The two RelativeLayouts and the sex icon are bound even
    // though TAFansAdapter.bindView does not use them.
    target.listItemFansAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_fans_avatar_iv, "field 'listItemFansAvatarIv'", ImageView.class);
    target.listItemFansSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_fans_sex_iv, "field 'listItemFansSexIv'", ImageView.class);
    target.listItemFansAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_fans_avatar_rl, "field 'listItemFansAvatarRl'", RelativeLayout.class);
    target.listItemSearchNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_search_nick_tv, "field 'listItemSearchNickTv'", EmojiconTextView.class);
    target.listItemFansAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_fans_add_friend_tv, "field 'listItemFansAddFriendTv'", TextView.class);
    target.listItemFansRl = Utils.findRequiredViewAsType(source, R.id.list_item_fans_rl, "field 'listItemFansRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind per binding is allowed, because target is cleared before the fields are
    // nulled, and a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemFansAvatarIv = null;
    target.listItemFansSexIv = null;
    target.listItemFansAvatarRl = null;
    target.listItemSearchNickTv = null;
    target.listItemFansAddFriendTv = null;
    target.listItemFansRl = null;
  }
}
