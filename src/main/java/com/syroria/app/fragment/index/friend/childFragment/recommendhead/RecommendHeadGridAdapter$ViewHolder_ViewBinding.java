/*
 * Binds the nine views of one recommend grid cell from a source view onto a
 * RecommendHeadGridAdapter.ViewHolder, and clears them again. The constructor looks up each view
 * by id. Utils.findRequiredView and findRequiredViewAsType throw if the view is absent or has the
 * wrong type, and the quoted field name goes into that message. unbind nulls the same nine fields
 * and then the target reference, so it works only once per binding.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class RecommendHeadGridAdapter$ViewHolder_ViewBinding<T extends RecommendHeadGridAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value means the bindings have been cleared.
   */
  protected T target;

  @UiThread
  public RecommendHeadGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemRecommendAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_avatar_iv, "field 'listItemRecommendAvatarIv'", ImageView.class);
    target.listItemRecommendNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_nick_tv, "field 'listItemRecommendNickTv'", TextView.class);
    target.listItemRecommendDesTv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_des_tv, "field 'listItemRecommendDesTv'", TextView.class);
    target.listItemRecommendAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_add_friend_tv, "field 'listItemRecommendAddFriendTv'", TextView.class);
    // Bound as a plain View with no type check, because only its visibility matters to the holder.
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.listItemRecommendLl = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_ll, "field 'listItemRecommendLl'", LinearLayout.class);
    target.listItemSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_recommend_sex_iv, "field 'listItemSexIv'", ImageView.class);
    target.list_item_recommend_left = Utils.findRequiredView(source, R.id.list_item_recommend_left, "field 'list_item_recommend_left'");
    target.lastRight = Utils.findRequiredView(source, R.id.last_right_line, "field 'lastRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here instead of touching a stale
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemRecommendAvatarIv = null;
    target.listItemRecommendNickTv = null;
    target.listItemRecommendDesTv = null;
    target.listItemRecommendAddFriendTv = null;
    target.rightLine = null;
    target.listItemRecommendLl = null;
    target.listItemSexIv = null;
    target.list_item_recommend_left = null;
    target.lastRight = null;

    // Cleared last, after every field is nulled, so the guard above trips on any later call.
    this.target = null;
  }
}
