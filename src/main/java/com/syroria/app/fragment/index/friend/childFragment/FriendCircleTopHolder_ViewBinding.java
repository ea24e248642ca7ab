/*
 * Binds the fifteen views of the top holder by id from the source view, each as a required view of
 * a fixed type, and clears them again in unbind(). No click listeners are set here, so unbind()
 * has none to detach; FriendCircleTopHolder attaches its own in showData. unbind() nulls the
 * target last, which makes a second call throw IllegalStateException.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoGridView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class FriendCircleTopHolder_ViewBinding<T extends FriendCircleTopHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the layout lacks the id or holds a view of another type, so the layout
   * given to the holder must contain all fifteen ids.
   */
  @UiThread
  public FriendCircleTopHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemFriendChildIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_iv, "field 'listItemFriendChildIv'", ImageView.class);
    // The nickname and content fields are bound as EmojiconTextView, so the layout must declare
    // those views with that class.
    target.listItemFriendChildNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_nick_tv, "field 'listItemFriendChildNickTv'", EmojiconTextView.class);
    target.listItemFriendChildDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_date_tv, "field 'listItemFriendChildDateTv'", TextView.class);
    target.listItemFriendChildAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_add_friend_tv, "field 'listItemFriendChildAddFriendTv'", TextView.class);
    target.listItemFriendAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_avatar_rl, "field 'listItemFriendAvatarRl'", RelativeLayout.class);
    target.listItemFriendChildLabelTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_label_tv, "field 'listItemFriendChildLabelTv'", TextView.class);
    target.listItemFriendChildContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_content_tv, "field 'listItemFriendChildContentTv'", EmojiconTextView.class);
    target.listItemFriendChildOnePicIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_one_pic_iv, "field 'listItemFriendChildOnePicIv'", ImageView.class);
    // The grid is bound as AutoGridView, which showImage later fills with a TrendsImgGridAdapter.
    target.listItemFriendChildGridView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view, "field 'listItemFriendChildGridView'", AutoGridView.class);
    target.listItemFriendChildSeeNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_see_num_tv, "field 'listItemFriendChildSeeNumTv'", TextView.class);
    target.listItemFriendChildLikeTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_like_tv, "field 'listItemFriendChildLikeTv'", TextView.class);
    target.listItemFriendChildMsgTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_tv, "field 'listItemFriendChildMsgTv'", TextView.class);
    // The outer block bound here is the one refreshView shows and hideTopList hides.
    target.listItemFriendCircleLl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_circle_ll, "field 'listItemFriendCircleLl'", LinearLayout.class);
    target.listGridViewParent = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view_parent, "field 'listGridViewParent'", RelativeLayout.class);
    target.list_item_friend_child_recommend_iv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_recommend_iv, "field 'list_item_friend_child_recommend_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemFriendChildIv = null;
    target.listItemFriendChildNickTv = null;
    target.listItemFriendChildDateTv = null;
    target.listItemFriendChildAddFriendTv = null;
    target.listItemFriendAvatarRl = null;
    target.listItemFriendChildLabelTv = null;
    target.listItemFriendChildContentTv = null;
    target.listItemFriendChildOnePicIv = null;
    target.listItemFriendChildGridView = null;
    target.listItemFriendChildSeeNumTv = null;
    target.listItemFriendChildLikeTv = null;
    target.listItemFriendChildMsgTv = null;
    target.listItemFriendCircleLl = null;
    target.listGridViewParent = null;
    target.list_item_friend_child_recommend_iv = null;

    // Dropping the target last lets the guard above reject any later call.
    this.target = null;
  }
}
