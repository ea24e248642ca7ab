/*
 * Binds the avatar, nickname and add button of a friend-search row to a
 * SearchFriend4IMAdapter.ViewHolder. unbind nulls those three fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.lib_widget.CircleImageView;

public class SearchFriend4IMAdapter$ViewHolder_ViewBinding<T extends SearchFriend4IMAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFriend4IMAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the avatar
    // must be a CircleImageView.
    target.listItemSearchFriend4ImAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_search_friend_4_im_avatar_iv, "field 'listItemSearchFriend4ImAvatarIv'", CircleImageView.class);
    target.listItemSearchFriend4ImNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_search_friend_4_im_nick_tv, "field 'listItemSearchFriend4ImNickTv'", TextView.class);
    target.listItemSearchFriend4ImAddTv = Utils.findRequiredViewAsType(source, R.id.list_item_search_friend_4_im_add_tv, "field 'listItemSearchFriend4ImAddTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the check, so the null test and the clearing act on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemSearchFriend4ImAvatarIv = null;
    target.listItemSearchFriend4ImNickTv = null;
    target.listItemSearchFriend4ImAddTv = null;

    this.target = null;
  }
}
