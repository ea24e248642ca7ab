/*
 * Binds the views of a post-detail header layout to fields of a holder and attaches eight click
 * handlers, using ButterKnife's Utils helpers. The constructor looks up each required view in the
 * source view by id and casts it to the field's type. For each clickable view, it also keeps the
 * view in a private field and sets a debouncing listener that calls a method on the target. unbind
 * clears the target's fields, then removes those listeners and drops the kept views. It must run
 * after the constructor, and only once.
 */
package com.syroria.app.activity.playerPostDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.CommentDefaultBGView;
import com.syroria.app.widget.ListItemJumpGameItem;
import com.syroria.app.widget.VideoPlayView;
import com.syroria.app.widget.subscaleview.SubsamplingScaleImageView;

import pl.droidsonroids.gif.GifImageView;

public class PlayerPostDetailHeadHolder_ViewBinding<T extends PlayerPostDetailHeadHolder> implements Unbinder {
  /**
   * Holds the holder whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the other seven private View fields
   * below serve the same purpose for their clickable views.
   */
  private View avatarIvView;

  private View nickTvView;

  private View addFriendIvView;

  private View msgTvView;

  private View tagTvView;

  private View deleteIvView;

  private View flowerTvView;

  /**
   * The like row; its click goes to onPlayerPostDetailHeadLikeTvClicked, so the whole row acts as
   * the like button.
   */
  private View hearLlView;

  /**
   * Every id used here must exist in source with a compatible type, or ButterKnife's lookup and
   * cast fail with an exception whose message includes the description string passed in. Binding
   * runs on the UI thread.
   */
  @UiThread
  public PlayerPostDetailHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a missing id reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.player_post_detail_head_avatar_iv, "field 'playerPostDetailHeadAvatarIv' and method 'onPlayerPostDetailHeadAvatarIvClicked'");
    target.playerPostDetailHeadAvatarIv = Utils.castView(view, R.id.player_post_detail_head_avatar_iv, "field 'playerPostDetailHeadAvatarIv'", ImageView.class);
    avatarIvView = view;
    // A debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // triggers the handler once; the listener captures target for the call below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerPostDetailHeadAvatarIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_post_detail_head_nick_tv, "field 'playerPostDetailHeadNickTv' and method 'onPlayerPostDetailHeadNickTvClicked'");
    target.playerPostDetailHeadNickTv = Utils.castView(view, R.id.player_post_detail_head_nick_tv, "field 'playerPostDetailHeadNickTv'", TextView.class);
    nickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerPostDetailHeadNickTvClicked();
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the cast in
    // one step and keeps no private reference.
    target.listItemFriendChildDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_date_tv, "field 'listItemFriendChildDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_post_detail_head_add_friend_iv, "field 'playerPostDetailHeadAddFriendIv' and method 'onPlayerPostDetailHeadAddFriendIvClicked'");
    target.playerPostDetailHeadAddFriendIv = Utils.castView(view, R.id.player_post_detail_head_add_friend_iv, "field 'playerPostDetailHeadAddFriendIv'", TextView.class);
    addFriendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerPostDetailHeadAddFriendIvClicked();
      }
    });
    target.playerPostDetailHeadContentTv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_content_tv, "field 'playerPostDetailHeadContentTv'", TextView.class);
    target.playerPostDetailHeadOnePicIv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_one_pic_iv, "field 'playerPostDetailHeadOnePicIv'", GifImageView.class);
    target.playerPostDetailHeadGridView = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_grid_view, "field 'playerPostDetailHeadGridView'", AutoGridView.class);
    target.playerPostDetailHeadSeeNumTv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_see_num_tv, "field 'playerPostDetailHeadSeeNumTv'", TextView.class);
    target.playerPostDetailHeadLikeTv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_like_tv, "field 'playerPostDetailHeadLikeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_post_detail_head_msg_tv, "field 'playerPostDetailHeadMsgTv' and method 'onPlayerPostDetailHeadMsgTvClicked'");
    target.playerPostDetailHeadMsgTv = Utils.castView(view, R.id.player_post_detail_head_msg_tv, "field 'playerPostDetailHeadMsgTv'", TextView.class);
    msgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerPostDetailHeadMsgTvClicked();
      }
    });
    target.playerPostDetailHeadCommentNumTv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_comment_num_tv, "field 'playerPostDetailHeadCommentNumTv'", TextView.class);
    target.detailTrendsDefaultBgView = Utils.findRequiredViewAsType(source, R.id.detail_trends_default_bg_view, "field 'detailTrendsDefaultBgView'", CommentDefaultBGView.class);
    // The tag view is routed to the generic onViewClicked on the target.
    view = Utils.findRequiredView(source, R.id.player_post_detail_head_tag_tv, "field 'playerPostDetailHeadTagTv' and method 'onViewClicked'");
    target.playerPostDetailHeadTagTv = Utils.castView(view, R.id.player_post_detail_head_tag_tv, "field 'playerPostDetailHeadTagTv'", TextView.class);
    tagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.playerPostDetailHeadOneLongPicIv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_one_long_pic_iv, "field 'playerPostDetailHeadOneLongPicIv'", SubsamplingScaleImageView.class);
    target.player_post_detail_head_rl = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_rl, "field 'player_post_detail_head_rl'", RelativeLayout.class);
    // The delete icon's click is routed to onFriendChildDataClicked.
    view = Utils.findRequiredView(source, R.id.list_item_friend_child_delete_iv, "field 'list_item_friend_child_delete_iv' and method 'onFriendChildDataClicked'");
    target.list_item_friend_child_delete_iv = Utils.castView(view, R.id.list_item_friend_child_delete_iv, "field 'list_item_friend_child_delete_iv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendChildDataClicked();
      }
    });
    // The view at this id must be a TextView, or the cast fails here and the rest of the binding
    // is skipped.
    target.gifTv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_gif_iv, "field 'gifTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_item_friend_child_flower_tv, "field 'flowerTv' and method 'onFlowerTvClicked'");
    target.flowerTv = Utils.castView(view, R.id.list_item_friend_child_flower_tv, "field 'flowerTv'", TextView.class);
    flowerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlowerTvClicked();
      }
    });
    target.playerPostDetailHeadVideoPlayView = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_video_play_view, "field 'playerPostDetailHeadVideoPlayView'", VideoPlayView.class);
    target.listItemJumpGameItem = Utils.findRequiredViewAsType(source, R.id.jump_game_view, "field 'listItemJumpGameItem'", ListItemJumpGameItem.class);
    target.loveHeartAnimIv = Utils.findRequiredViewAsType(source, R.id.love_heart_anim_iv, "field 'loveHeartAnimIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hear_ll, "field 'hearLl' and method 'onPlayerPostDetailHeadLikeTvClicked'");
    target.hearLl = Utils.castView(view, R.id.hear_ll, "field 'hearLl'", LinearLayout.class);
    hearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerPostDetailHeadLikeTvClicked();
      }
    });
    target.loveHeartIv = Utils.findRequiredViewAsType(source, R.id.love_heart_iv, "field 'loveHeartIv'", ImageView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_location_layout, "field 'locationLayout'", RelativeLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.player_post_detail_head_location_tv, "field 'locationTv'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call, or one after the bindings were cleared, throws instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder be kept without holding on to the layout's views.
    target.playerPostDetailHeadAvatarIv = null;
    target.playerPostDetailHeadNickTv = null;
    target.listItemFriendChildDateTv = null;
    target.playerPostDetailHeadAddFriendIv = null;
    target.playerPostDetailHeadContentTv = null;
    target.playerPostDetailHeadOnePicIv = null;
    target.playerPostDetailHeadGridView = null;
    target.playerPostDetailHeadSeeNumTv = null;
    target.playerPostDetailHeadLikeTv = null;
    target.playerPostDetailHeadMsgTv = null;
    target.playerPostDetailHeadCommentNumTv = null;
    target.detailTrendsDefaultBgView = null;
    target.playerPostDetailHeadTagTv = null;
    target.playerPostDetailHeadOneLongPicIv = null;
    target.player_post_detail_head_rl = null;
    target.list_item_friend_child_delete_iv = null;
    target.gifTv = null;
    target.flowerTv = null;
    target.playerPostDetailHeadVideoPlayView = null;
    target.listItemJumpGameItem = null;
    target.loveHeartAnimIv = null;
    target.hearLl = null;
    target.loveHeartIv = null;
    target.locationLayout = null;
    target.locationTv = null;

    // Each listener captured target, so removing the listeners stops the views from keeping the
    // holder reachable; the kept views are then dropped as well.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nickTvView.setOnClickListener(null);
    nickTvView = null;
    addFriendIvView.setOnClickListener(null);
    addFriendIvView = null;
    msgTvView.setOnClickListener(null);
    msgTvView = null;
    tagTvView.setOnClickListener(null);
    tagTvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    flowerTvView.setOnClickListener(null);
    flowerTvView = null;
    hearLlView.setOnClickListener(null);
    hearLlView = null;

    // Cleared last, so the null check at the start of unbind catches any later call.
    this.target = null;
  }
}
