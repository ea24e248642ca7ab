/*
 * Connects each view field of CollectDynamicAdapter.Holder to a view inside an inflated row, and
 * later releases those references. The constructor looks up every view by its resource id beneath
 * the given source view and stores it on the target holder. Where a type is given, the view is
 * cast to the field's declared type. unbind sets the same fields back to null and forgets the
 * target. The constructor has to run before the holder's fields are read, and unbind works only
 * once per binding: a second call finds no target and throws.
 */
package com.syroria.app.activity.collect;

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
import com.syroria.app.widget.ListItemJumpGameItem;
import com.syroria.app.widget.VideoPlayView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * One binding per holder instance. T lets a subclass of Holder use it, and the holder reference is
 * the only state kept.
 */
public class CollectDynamicAdapter$Holder_ViewBinding<T extends CollectDynamicAdapter.Holder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null afterwards marks the binding as released,
   * which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread. source is the row's root view and every lookup searches beneath it,
   * so each id listed here has to exist in that row or construction stops before later fields are
   * set.
   */
  @UiThread
  public CollectDynamicAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType finds the view by id and casts it to the given class.
    // A missing view or a view of another type throws IllegalStateException, and the quoted text
    // names the field in that message.
    target.listItemFriendChildIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_iv, "field 'listItemFriendChildIv'", ImageView.class);
    target.listItemFriendChildNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_nick_tv, "field 'listItemFriendChildNickTv'", EmojiconTextView.class);
    target.listItemFriendChildDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_date_tv, "field 'listItemFriendChildDateTv'", TextView.class);
    target.listItemFriendChildContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_content_tv, "field 'listItemFriendChildContentTv'", EmojiconTextView.class);
    target.listItemFriendChildMoreTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_more_tv, "field 'listItemFriendChildMoreTv'", TextView.class);
    target.listItemFriendChildGridView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view, "field 'listItemFriendChildGridView'", AutoGridView.class);
    target.listItemFriendChildOnePicIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_one_pic_iv, "field 'listItemFriendChildOnePicIv'", ImageView.class);
    target.listItemFriendChildMsgListView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_list_view, "field 'listItemFriendChildMsgListView'", AutoListView.class);
    // Plain lookup with no cast, because this field is declared as View; the message line further
    // down is bound the same way.
    target.listItemFriendChildNoSixMsgLine = Utils.findRequiredView(source, R.id.list_item_friend_child_no_six_msg_line, "field 'listItemFriendChildNoSixMsgLine'");
    target.listItemFriendChildMsgMore = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_more, "field 'listItemFriendChildMsgMore'", TextView.class);
    target.listItemFriendAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_avatar_rl, "field 'listItemFriendAvatarRl'", RelativeLayout.class);
    target.listItemFriendChildLabelTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_label_tv, "field 'listItemFriendChildLabelTv'", TextView.class);
    target.listItemFriendChildSeeNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_see_num_tv, "field 'listItemFriendChildSeeNumTv'", TextView.class);
    target.listItemFriendChildLikeTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_like_tv, "field 'listItemFriendChildLikeTv'", TextView.class);
    target.listItemFriendChildMsgTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_tv, "field 'listItemFriendChildMsgTv'", TextView.class);
    target.listItemFriendCircleLl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_circle_ll, "field 'listItemFriendCircleLl'", LinearLayout.class);
    // The field name and the id differ here. The id alone decides which view is bound, so renaming
    // the layout id means editing this line, not the field.
    target.listGridViewParent = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_grid_view_parent, "field 'listGridViewParent'", RelativeLayout.class);
    target.list_item_friend_circle_recommend_ll = Utils.findRequiredViewAsType(source, R.id.list_item_friend_circle_recommend_ll, "field 'list_item_friend_circle_recommend_ll'", LinearLayout.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_recommend_iv, "field 'recommendIv'", ImageView.class);
    target.list_item_friend_child_delete_iv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_delete_iv, "field 'list_item_friend_child_delete_iv'", ImageView.class);
    target.list_item_friend_child_msg_line = Utils.findRequiredView(source, R.id.list_item_friend_child_msg_line, "field 'list_item_friend_child_msg_line'");
    target.onePicRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_one_pic_rl, "field 'onePicRl'", RelativeLayout.class);
    target.gifTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_gif_tv, "field 'gifTv'", TextView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_one_pic_gif_view, "field 'gifImageView'", GifImageView.class);
    target.flowerTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_flower_tv, "field 'flowerTv'", TextView.class);
    target.loveHeartAnimIv = Utils.findRequiredViewAsType(source, R.id.love_heart_anim_iv, "field 'loveHeartAnimIv'", ImageView.class);
    target.hearLl = Utils.findRequiredViewAsType(source, R.id.hear_ll, "field 'hearLl'", LinearLayout.class);
    target.loveHeartIv = Utils.findRequiredViewAsType(source, R.id.love_heart_iv, "field 'loveHeartIv'", ImageView.class);
    target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_video_play_view, "field 'videoPlayView'", VideoPlayView.class);
    target.deleteRl = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_delete_rl, "field 'deleteRl'", RelativeLayout.class);
    // This id has a recycle_item prefix, unlike its neighbours, yet it must still resolve to a
    // ListItemJumpGameItem under source.
    target.listItemJumpGameItem = Utils.findRequiredViewAsType(source, R.id.recycle_item_jump_game, "field 'listItemJumpGameItem'", ListItemJumpGameItem.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_collect_iv, "field 'collectIv'", ImageView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_location_layout, "field 'locationLayout'", RelativeLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_location_tv, "field 'locationTv'", TextView.class);
    target.addFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_add_friend_tv, "field 'addFriendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, in the same order, so the holder keeps no
    // views after unbinding. A field added to one list belongs in the other too.
    target.listItemFriendChildIv = null;
    target.listItemFriendChildNickTv = null;
    target.listItemFriendChildDateTv = null;
    target.listItemFriendChildContentTv = null;
    target.listItemFriendChildMoreTv = null;
    target.listItemFriendChildGridView = null;
    target.listItemFriendChildOnePicIv = null;
    target.listItemFriendChildMsgListView = null;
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
    target.list_item_friend_child_delete_iv = null;
    target.list_item_friend_child_msg_line = null;
    target.onePicRl = null;
    target.gifTv = null;
    target.gifImageView = null;
    target.flowerTv = null;
    target.loveHeartAnimIv = null;
    target.hearLl = null;
    target.loveHeartIv = null;
    target.videoPlayView = null;
    target.deleteRl = null;
    target.listItemJumpGameItem = null;
    target.collectIv = null;
    target.locationLayout = null;
    target.locationTv = null;
    target.addFriendTv = null;

    // Cleared last, so the check above fails on any later call.
    this.target = null;
  }
}
