/*
 * Looks up each view that PlayerHomeAdapter.ViewHolder needs inside an inflated row and stores it
 * in the holder's fields, then clears those same fields on unbind. The constructor must run with
 * the row's root view before any holder field is read. unbind works only once: the first call
 * nulls target, so a second call finds it null and throws. Both methods cover the same nineteen
 * fields, so a field added to the holder needs a line in each.
 */
package com.syroria.app.activity.playHome;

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
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class PlayerHomeAdapter$ViewHolder_ViewBinding<T extends PlayerHomeAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and unbind uses it as
   * the marker of whether bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup goes through ButterKnife's Utils, which throws if source has no view with that id
   * or the view is of another type. The quoted field name is used in that error message. A layout
   * missing any of these ids therefore fails here, when the row is created, rather than later when
   * the field is used.
   */
  @UiThread
  public PlayerHomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemFriendChildIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_iv, "field 'listItemFriendChildIv'", ImageView.class);
    target.listItemFriendChildNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_nick_tv, "field 'listItemFriendChildNickTv'", EmojiconTextView.class);
    target.listItemFriendChildDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_date_tv, "field 'listItemFriendChildDateTv'", TextView.class);
    target.listItemFriendChildAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_add_friend_tv, "field 'listItemFriendChildAddFriendTv'", TextView.class);
    target.listItemFriendChildContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_content_tv, "field 'listItemFriendChildContentTv'", EmojiconTextView.class);
    target.listItemFriendChildMoreTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_more_tv, "field 'listItemFriendChildMoreTv'", TextView.class);
    target.listItemFriendChildGridView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view, "field 'listItemFriendChildGridView'", AutoGridView.class);
    target.listItemFriendChildOnePicIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_one_pic_iv, "field 'listItemFriendChildOnePicIv'", ImageView.class);
    target.listItemFriendChildMsgListView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_list_view, "field 'listItemFriendChildMsgListView'", AutoListView.class);
    // These two are plain View separators, so no type is requested and no cast is checked.
    target.listItemFriendChildMsgListViewLine = Utils.findRequiredView(source, R.id.list_item_friend_child_msg_list_view_line, "field 'listItemFriendChildMsgListViewLine'");
    target.listItemFriendChildNoSixMsgLine = Utils.findRequiredView(source, R.id.list_item_friend_child_no_six_msg_line, "field 'listItemFriendChildNoSixMsgLine'");
    target.listItemFriendChildMsgMore = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_more, "field 'listItemFriendChildMsgMore'", TextView.class);
    target.listItemFriendAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_avatar_rl, "field 'listItemFriendAvatarRl'", RelativeLayout.class);
    target.listItemFriendChildLabelTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_label_tv, "field 'listItemFriendChildLabelTv'", TextView.class);
    target.listItemFriendChildSeeNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_see_num_tv, "field 'listItemFriendChildSeeNumTv'", TextView.class);
    target.listItemFriendChildLikeTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_like_tv, "field 'listItemFriendChildLikeTv'", TextView.class);
    target.listItemFriendChildMsgTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_tv, "field 'listItemFriendChildMsgTv'", TextView.class);
    target.listItemFriendCircleLl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_circle_ll, "field 'listItemFriendCircleLl'", LinearLayout.class);
    target.listGridViewParent = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view_parent, "field 'listGridViewParent'", RelativeLayout.class);
  }

  /**
   * Drops the holder's references to the row's views. The target is read into a local first so
   * that the null check and all the clearing use the same value.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemFriendChildIv = null;
    target.listItemFriendChildNickTv = null;
    target.listItemFriendChildDateTv = null;
    target.listItemFriendChildAddFriendTv = null;
    target.listItemFriendChildContentTv = null;
    target.listItemFriendChildMoreTv = null;
    target.listItemFriendChildGridView = null;
    target.listItemFriendChildOnePicIv = null;
    target.listItemFriendChildMsgListView = null;
    target.listItemFriendChildMsgListViewLine = null;
    target.listItemFriendChildNoSixMsgLine = null;
    target.listItemFriendChildMsgMore = null;
    target.listItemFriendAvatarRl = null;
    target.listItemFriendChildLabelTv = null;
    target.listItemFriendChildSeeNumTv = null;
    target.listItemFriendChildLikeTv = null;
    target.listItemFriendChildMsgTv = null;
    target.listItemFriendCircleLl = null;
    target.listGridViewParent = null;

    // Nulling target last is what makes the check above reject any later call.
    this.target = null;
  }
}
