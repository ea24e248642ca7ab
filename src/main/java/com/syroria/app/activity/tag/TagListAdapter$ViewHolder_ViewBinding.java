/*
 * Looks up each view of a TagListAdapter row under the given source view and writes it into the
 * matching @BindView field of a TagListAdapter.ViewHolder, then releases those references when
 * unbind is called. The constructor does every lookup at once, so it has to run on the inflated
 * row before any holder field is read. unbind nulls each field and then the target, and that last
 * step is what makes a second unbind call fail.
 */
package com.syroria.app.activity.tag;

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

public class TagListAdapter$ViewHolder_ViewBinding<T extends TagListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; it stays set until unbind, and null afterwards marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * source is the row's root view. Each findRequiredViewAsType call needs a view with that id of
   * the given type under source; otherwise ButterKnife throws, and the quoted text names the field
   * in that error.
   */
  @UiThread
  public TagListAdapter$ViewHolder_ViewBinding(T target, View source) {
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
    // Both divider lines are bound as plain View, so only their presence is required, not a type.
    target.listItemFriendChildMsgListViewLine = Utils.findRequiredView(source, R.id.list_item_friend_child_msg_list_view_line, "field 'listItemFriendChildMsgListViewLine'");
    target.listItemFriendChildNoSixMsgLine = Utils.findRequiredView(source, R.id.list_item_friend_child_no_six_msg_line, "field 'listItemFriendChildNoSixMsgLine'");
    target.listItemFriendChildMsgMore = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_more, "field 'listItemFriendChildMsgMore'", TextView.class);
    target.listItemFriendAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_avatar_rl, "field 'listItemFriendAvatarRl'", RelativeLayout.class);
    target.listItemFriendChildLabelTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_label_tv, "field 'listItemFriendChildLabelTv'", TextView.class);
    target.listItemFriendChildSeeNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_see_num_tv, "field 'listItemFriendChildSeeNumTv'", TextView.class);
    target.listItemFriendChildLikeTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_like_tv, "field 'listItemFriendChildLikeTv'", TextView.class);
    target.listItemFriendChildMsgTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_tv, "field 'listItemFriendChildMsgTv'", TextView.class);
    target.listItemFriendCircleLl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_circle_ll, "field 'listItemFriendCircleLl'", LinearLayout.class);
    // The field name does not follow the id here; the lookup goes by the id
    // list_item_friend_child_grid_view_parent, and the quoted text only names the field.
    target.listGridViewParent = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view_parent, "field 'listGridViewParent'", RelativeLayout.class);
    target.list_item_friend_circle_recommend_ll = Utils.findRequiredViewAsType(source, R.id.list_item_friend_circle_recommend_ll, "field 'list_item_friend_circle_recommend_ll'", LinearLayout.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_recommend_iv, "field 'recommendIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because this.target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the holder from keeping the row's views reachable once the binding
    // is released.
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
    target.list_item_friend_circle_recommend_ll = null;
    target.recommendIv = null;

    // Cleared last, after the fields, so that a repeated call hits the guard above instead of
    // touching a half-cleared holder.
    this.target = null;
  }
}
