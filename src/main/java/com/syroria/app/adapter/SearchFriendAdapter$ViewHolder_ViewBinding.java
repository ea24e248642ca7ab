/*
 * Binds the six views of a friend-search result row to a SearchFriendAdapter.ViewHolder: the row
 * container, avatar, sex icon, avatar container, nickname and add-friend button. unbind clears all
 * six fields and the stored target, after which a further unbind throws IllegalStateException.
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

public class SearchFriendAdapter$ViewHolder_ViewBinding<T extends SearchFriendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFriendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // requested type, so the row layout must define all six ids.
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.list_item_search_friend_rl, "field 'itemRl'", RelativeLayout.class);
    target.listItemSearchAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_search_avatar_iv, "field 'listItemSearchAvatarIv'", ImageView.class);
    target.listItemSearchSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_search_sex_iv, "field 'listItemSearchSexIv'", ImageView.class);
    target.listItemSearchAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_search_avatar_rl, "field 'listItemSearchAvatarRl'", RelativeLayout.class);
    target.listItemSearchNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_search_nick_tv, "field 'listItemSearchNickTv'", TextView.class);
    target.listItemSearchAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_search_add_friend_tv, "field 'listItemSearchAddFriendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is non-null from construction until the first unbind, and this check relies on that.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRl = null;
    target.listItemSearchAvatarIv = null;
    target.listItemSearchSexIv = null;
    target.listItemSearchAvatarRl = null;
    target.listItemSearchNickTv = null;
    target.listItemSearchAddFriendTv = null;

    this.target = null;
  }
}
