/*
 * Connects PlayerInfoView's fields to the views in its layout and wires five views to its click
 * handlers. The constructor looks up each view by id in source, checks that it exists and has the
 * expected type, and stores it on target. For clickable views it also keeps the view in its own
 * field so unbind can detach the listener. unbind nulls every field on target, removes the five
 * listeners and drops target, so calling it again throws IllegalStateException.
 */
package com.syroria.app.activity.playHome.ver241;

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

import com.airbnb.lottie.LottieAnimationView;
import com.syroria.app.R;
import com.syroria.app.widget.UserSexView;

/**
 * The type parameter lets a subclass of PlayerInfoView reuse the same wiring.
 */
public class PlayerInfoView_ViewBinding<T extends PlayerInfoView> implements Unbinder {
  /**
   * View being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Voice row, kept only so unbind can remove its listener.
   */
  private View view2131298337;

  /**
   * Friend count row, kept for unbind.
   */
  private View view2131298327;

  /**
   * Edit label, kept for unbind.
   */
  private View view2131298319;

  /**
   * Fans count row, kept for unbind.
   */
  private View view2131298320;

  /**
   * Flower count row, kept for unbind.
   */
  private View view2131298323;

  /**
   * Must run on the UI thread. A missing id or wrong type throws at once with the field named in
   * the message, so a layout that drops a view fails here rather than at first use.
   */
  @UiThread
  public PlayerInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, remembered in its
    // own field, then given a listener.
    View view;
    target.playerInfoViewAvatarIv = Utils.findRequiredViewAsType(source, R.id.player_info_view_avatar_iv, "field 'playerInfoViewAvatarIv'", ImageView.class);
    target.playerInfoVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.player_info_voice_time_tv, "field 'playerInfoVoiceTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_info_voice_ll, "field 'playerInfoVoiceLl' and method 'onVoiceViewClicked'");
    target.playerInfoVoiceLl = Utils.castView(view, R.id.player_info_voice_ll, "field 'playerInfoVoiceLl'", LinearLayout.class);
    view2131298337 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap calls onVoiceViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceViewClicked();
      }
    });
    target.playerInfoViewNickTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_nick_tv, "field 'playerInfoViewNickTv'", TextView.class);
    // The edit label is both a field and the trigger for onViewClicked.
    view = Utils.findRequiredView(source, R.id.player_info_view_edit_tv, "field 'playerInfoViewEditTv' and method 'onViewClicked'");
    target.playerInfoViewEditTv = Utils.castView(view, R.id.player_info_view_edit_tv, "field 'playerInfoViewEditTv'", TextView.class);
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.playerInfoViewLocationTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_location_tv, "field 'playerInfoViewLocationTv'", TextView.class);
    target.playerInfoViewFriendNumTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_friend_num_tv, "field 'playerInfoViewFriendNumTv'", TextView.class);
    target.playerInfoViewFansNumTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_fans_num_tv, "field 'playerInfoViewFansNumTv'", TextView.class);
    target.playerInfoViewFlowerNumTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_flower_num_tv, "field 'playerInfoViewFlowerNumTv'", TextView.class);
    target.userSexView = Utils.findRequiredViewAsType(source, R.id.user_sex_view, "field 'userSexView'", UserSexView.class);
    target.playerInfoViewLevelTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_level_tv, "field 'playerInfoViewLevelTv'", TextView.class);
    target.userEscapeAnimation1 = Utils.findRequiredViewAsType(source, R.id.user_escape_animation1, "field 'userEscapeAnimation1'", LottieAnimationView.class);
    target.userEscapeRl = Utils.findRequiredViewAsType(source, R.id.user_escape_rl, "field 'userEscapeRl'", RelativeLayout.class);
    target.playerInfoViewFlowerRankAnimation1 = Utils.findRequiredViewAsType(source, R.id.player_info_view_flower_rank_animation1, "field 'playerInfoViewFlowerRankAnimation1'", LottieAnimationView.class);
    target.playerInfoViewFlowerRankRl = Utils.findRequiredViewAsType(source, R.id.player_info_view_flower_rank_rl, "field 'playerInfoViewFlowerRankRl'", RelativeLayout.class);
    target.playerInfoViewUserManRankAnimation1 = Utils.findRequiredViewAsType(source, R.id.player_info_view_user_man_rank_animation1, "field 'playerInfoViewUserManRankAnimation1'", LottieAnimationView.class);
    target.playerInfoViewUserManRankRl = Utils.findRequiredViewAsType(source, R.id.player_info_view_user_man_rank_rl, "field 'playerInfoViewUserManRankRl'", RelativeLayout.class);
    target.playerInfoViewUserWomanRankAnimation1 = Utils.findRequiredViewAsType(source, R.id.player_info_view_user_woman_rank_animation1, "field 'playerInfoViewUserWomanRankAnimation1'", LottieAnimationView.class);
    target.playerInfoViewUserWomanRankRl = Utils.findRequiredViewAsType(source, R.id.player_info_view_user_woman_rank_rl, "field 'playerInfoViewUserWomanRankRl'", RelativeLayout.class);
    target.playerInfoViewOnlineTv = Utils.findRequiredViewAsType(source, R.id.player_info_view_online_tv, "field 'playerInfoViewOnlineTv'", TextView.class);
    // Each list row is found once and used both for its field and for its click handler.
    view = Utils.findRequiredView(source, R.id.player_info_view_friend_num_ll, "field 'playerInfoViewFriendNumLl' and method 'onPlayerInfoViewFriendNumTvClicked'");
    target.playerInfoViewFriendNumLl = Utils.castView(view, R.id.player_info_view_friend_num_ll, "field 'playerInfoViewFriendNumLl'", LinearLayout.class);
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayerInfoViewFriendNumTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_info_view_fans_num_ll, "field 'playerInfoViewFansNumLl' and method 'onPlayerInfoViewFansNumTvClicked'");
    target.playerInfoViewFansNumLl = Utils.castView(view, R.id.player_info_view_fans_num_ll, "field 'playerInfoViewFansNumLl'", LinearLayout.class);
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayerInfoViewFansNumTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_info_view_flower_num_ll, "field 'playerInfoViewFlowerNumLl' and method 'onPlayerInfoViewFlowerNumTvClicked'");
    target.playerInfoViewFlowerNumLl = Utils.castView(view, R.id.player_info_view_flower_num_ll, "field 'playerInfoViewFlowerNumLl'", LinearLayout.class);
    view2131298323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayerInfoViewFlowerNumTvClicked();
      }
    });
    // The remaining views get no click handlers.
    target.playerInfoViewFlowerGodIv = Utils.findRequiredViewAsType(source, R.id.player_info_view_flower_god_iv, "field 'playerInfoViewFlowerGodIv'", ImageView.class);
    target.playerVoiceIv = Utils.findRequiredViewAsType(source, R.id.player_voice_iv, "field 'playerVoiceIv'", ImageView.class);
    target.playerVoiceAnimIv = Utils.findRequiredViewAsType(source, R.id.player_voice_anim_iv, "field 'playerVoiceAnimIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target's view fields are cleared before the listeners come off; the two steps use separate
    // references.
    target.playerInfoViewAvatarIv = null;
    target.playerInfoVoiceTimeTv = null;
    target.playerInfoVoiceLl = null;
    target.playerInfoViewNickTv = null;
    target.playerInfoViewEditTv = null;
    target.playerInfoViewLocationTv = null;
    target.playerInfoViewFriendNumTv = null;
    target.playerInfoViewFansNumTv = null;
    target.playerInfoViewFlowerNumTv = null;
    target.userSexView = null;
    target.playerInfoViewLevelTv = null;
    target.userEscapeAnimation1 = null;
    target.userEscapeRl = null;
    target.playerInfoViewFlowerRankAnimation1 = null;
    target.playerInfoViewFlowerRankRl = null;
    target.playerInfoViewUserManRankAnimation1 = null;
    target.playerInfoViewUserManRankRl = null;
    target.playerInfoViewUserWomanRankAnimation1 = null;
    target.playerInfoViewUserWomanRankRl = null;
    target.playerInfoViewOnlineTv = null;
    target.playerInfoViewFriendNumLl = null;
    target.playerInfoViewFansNumLl = null;
    target.playerInfoViewFlowerNumLl = null;
    target.playerInfoViewFlowerGodIv = null;
    target.playerVoiceIv = null;
    target.playerVoiceAnimIv = null;

    // Listeners are removed through the kept references, because the target fields holding the
    // same views are already null.
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;

    // Clearing target last is what later unbind calls check.
    this.target = null;
  }
}
