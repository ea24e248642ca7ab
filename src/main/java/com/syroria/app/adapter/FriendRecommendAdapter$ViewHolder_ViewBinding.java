/*
 * Connects a FriendRecommendAdapter.ViewHolder to the views of one inflated list row. The
 * constructor finds six views by ID in the row and stores them in the holder's fields, and unbind
 * clears them again. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name plus "_ViewBinding".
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

public class FriendRecommendAdapter$ViewHolder_ViewBinding<T extends FriendRecommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FriendRecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception when the row lacks the ID or the view has another type, and
    // the quoted text names the field.
    target.listItemRecommendAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_avatar_iv, "field 'listItemRecommendAvatarIv'", ImageView.class);
    target.listItemRecommendSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_sex_iv, "field 'listItemRecommendSexIv'", ImageView.class);
    target.listItemRecommendAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_avatar_rl, "field 'listItemRecommendAvatarRl'", RelativeLayout.class);
    target.listItemRecommendNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_nick_tv, "field 'listItemRecommendNickTv'", TextView.class);
    target.listItemRecommendDesTv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_des_tv, "field 'listItemRecommendDesTv'", TextView.class);
    target.listItemRecommendAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_add_friend_tv, "field 'listItemRecommendAddFriendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemRecommendAvatarIv = null;
    target.listItemRecommendSexIv = null;
    target.listItemRecommendAvatarRl = null;
    target.listItemRecommendNickTv = null;
    target.listItemRecommendDesTv = null;
    target.listItemRecommendAddFriendTv = null;

    this.target = null;
  }
}
