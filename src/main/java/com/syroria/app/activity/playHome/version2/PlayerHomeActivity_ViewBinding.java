/*
 * Connects the player home activity to its layout. The constructor looks up each required view in
 * source by resource id, checks its class and stores it in the matching field of target. For
 * clickable views it also installs a debouncing listener that calls one of target's handler
 * methods. Every view given a listener is kept in a field of this object so unbind can later
 * remove that listener. Construction and unbind form a one-shot pair: unbind clears every target
 * field, detaches the listeners and drops target, and calling unbind a second time throws.
 */
package com.syroria.app.activity.playHome.version2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syroria.app.R;
import com.syroria.app.activity.playHome.PlayerHomePraiseView;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.SimpleIndicator;
import com.syroria.app.widget.TripleCollapsingTab;
import com.syroria.app.widget.danmu.DanMuKuView;
import com.syroria.app.widget.pageCard.DanMuOpenView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * T is bounded by PlayerHomeActivity, so the constructor can write that class's view fields and
 * call its click handlers directly. Those fields and methods must stay accessible from this class
 * and keep the names used here.
 */
public class PlayerHomeActivity_ViewBinding<T extends PlayerHomeActivity> implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the eleven below each keep one clickable view, the one assigned to it in the
   * constructor, only so that unbind can detach that view's listener.
   */
  private View view2131298299;

  private View view2131298296;

  private View view2131297278;

  private View view2131298298;

  private View view2131297275;

  private View view2131298300;

  private View view2131298371;

  private View view2131298373;

  private View view2131298297;

  private View view2131298304;

  private View view2131298303;

  private View view2131297304;

  /**
   * Meant for the main thread. Every lookup below uses a required-view call, so a missing id, or a
   * view of a different class than requested, throws and stops binding. The layout passed as
   * source must therefore contain all of these ids.
   */
  @UiThread
  public PlayerHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is found untyped, cast for its
    // target field, remembered in its own field, and then given its listener.
    View view;
    // The quoted text is used only in the error message if this lookup fails.
    target.holderPlayerHomeViewpager = Utils.findRequiredViewAsType(source, R.id.holder_player_home_viewpager, "field 'holderPlayerHomeViewpager'", PhotoViewPager.class);
    target.holderPlayerHomeTaInfoTv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_ta_info_tv, "field 'holderPlayerHomeTaInfoTv'", TextView.class);
    target.holderPlayerNickTv = Utils.findRequiredViewAsType(source, R.id.holder_player_nick_tv, "field 'holderPlayerNickTv'", EmojiconTextView.class);
    target.holderPlayerNickSexIv = Utils.findRequiredViewAsType(source, R.id.holder_player_nick_sex_iv, "field 'holderPlayerNickSexIv'", ImageView.class);
    target.holderPlayerFriendNumTv = Utils.findRequiredViewAsType(source, R.id.holder_player_friend_num_tv, "field 'holderPlayerFriendNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_home_friend_ll, "field 'playerHomeFriendLl' and method 'onViewClicked'");
    target.playerHomeFriendLl = Utils.castView(view, R.id.player_home_friend_ll, "field 'playerHomeFriendLl'", LinearLayout.class);
    view2131298299 = view;
    // target is final so the anonymous listener can call it. As a result, the listener keeps the
    // activity reachable from the view until unbind removes it. The debouncing base class filters
    // out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can tell apart the views that share it.
        // For example, a tap on player_home_fans_ll reaches the same method with that view as its
        // argument, just as the friend, friend-fans and intimacy views do.
        target.onViewClicked(p0);
      }
    });
    target.holderPlayerFansNumTv = Utils.findRequiredViewAsType(source, R.id.holder_player_fans_num_tv, "field 'holderPlayerFansNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_home_fans_ll, "field 'playerHomeFansLl' and method 'onViewClicked'");
    target.playerHomeFansLl = Utils.castView(view, R.id.player_home_fans_ll, "field 'playerHomeFansLl'", LinearLayout.class);
    view2131298296 = view;
    // Same pattern as above. This listener is kept reachable through view2131298296 for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_player_edit_tv, "field 'holderPlayerEditTv' and method 'onNickViewClicked'");
    target.holderPlayerEditTv = Utils.castView(view, R.id.holder_player_edit_tv, "field 'holderPlayerEditTv'", TextView.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onNickViewClicked takes no argument, so the clicked view is not passed on.
        target.onNickViewClicked();
      }
    });
    target.danMuKuView = Utils.findRequiredViewAsType(source, R.id.dan_mu_ku_view, "field 'danMuKuView'", DanMuKuView.class);
    view = Utils.findRequiredView(source, R.id.player_home_friend_fans_ll, "field 'playerHomeFriendFansLl' and method 'onViewClicked'");
    target.playerHomeFriendFansLl = Utils.castView(view, R.id.player_home_friend_fans_ll, "field 'playerHomeFriendFansLl'", RelativeLayout.class);
    view2131298298 = view;
    // This container shares onViewClicked with the friend and fans views, so the handler must
    // separate it by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playerHomeTabViewpager = Utils.findRequiredViewAsType(source, R.id.player_home_tab_viewpager, "field 'playerHomeTabViewpager'", ViewPager.class);
    target.holderPlayerAppiontBtn = Utils.findRequiredViewAsType(source, R.id.holder_player_appiont_btn, "field 'holderPlayerAppiontBtn'", ImageView.class);
    target.holderPlayerSendMsgIv = Utils.findRequiredViewAsType(source, R.id.holder_player_sendMsg_iv, "field 'holderPlayerSendMsgIv'", ImageView.class);
    target.holderPlayerSendMsgTv = Utils.findRequiredViewAsType(source, R.id.holder_player_sendMsg_tv, "field 'holderPlayerSendMsgTv'", TextView.class);
    // The handler is attached to this container, not to the holderPlayerAppiontBtn image found
    // just above, which is only stored.
    view = Utils.findRequiredView(source, R.id.holder_player_appoint_ll, "field 'holderPlayerAppointLL' and method 'onHolderPlayerAppointBtnClicked'");
    target.holderPlayerAppointLL = Utils.castView(view, R.id.holder_player_appoint_ll, "field 'holderPlayerAppointLL'", LinearLayout.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderPlayerAppointBtnClicked();
      }
    });
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendLayout'", LinearLayout.class);
    target.collapsingTab = Utils.findRequiredViewAsType(source, R.id.collapsing_tab, "field 'collapsingTab'", TripleCollapsingTab.class);
    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.emoji_keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.holder_player_home_bg_iv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_bg_iv, "field 'holder_player_home_bg_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.player_home_intimacy, "field 'player_home_intimacy' and method 'onViewClicked'");
    target.player_home_intimacy = Utils.castView(view, R.id.player_home_intimacy, "field 'player_home_intimacy'", TextView.class);
    view2131298300 = view;
    // The intimacy text view is a fourth view routed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.player_home_all_ll = Utils.findRequiredViewAsType(source, R.id.player_home_all_ll, "field 'player_home_all_ll'", LinearLayout.class);
    target.player_home_avatar_iv = Utils.findRequiredViewAsType(source, R.id.player_home_avatar_iv, "field 'player_home_avatar_iv'", ImageView.class);
    target.playerhomeNavTitleTv = Utils.findRequiredViewAsType(source, R.id.playerhome_nav_title_tv, "field 'playerhomeNavTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playerhome_back, "field 'playerhomeBack' and method 'onToolbarClicked'");
    target.playerhomeBack = Utils.castView(view, R.id.playerhome_back, "field 'playerhomeBack'", ImageView.class);
    view2131298371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button and the right toolbar button both call onToolbarClicked, which receives
        // the view to tell them apart.
        target.onToolbarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playerhome_right_btn, "field 'playerhomeRightBtn' and method 'onToolbarClicked'");
    target.playerhomeRightBtn = Utils.castView(view, R.id.playerhome_right_btn, "field 'playerhomeRightBtn'", ImageButton.class);
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClicked(p0);
      }
    });
    target.playerhomeToolbar = Utils.findRequiredViewAsType(source, R.id.playerhome_toolbar, "field 'playerhomeToolbar'", Toolbar.class);
    // The field name differs from its id. The quoted description uses the field name, so an error
    // message points at flowerNumTv.
    target.flowerNumTv = Utils.findRequiredViewAsType(source, R.id.holder_player_flower_num_tv, "field 'flowerNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_home_flower_ll, "field 'flowerLl' and method 'onPlayHomeFlowerLlClicked'");
    target.flowerLl = Utils.castView(view, R.id.player_home_flower_ll, "field 'flowerLl'", LinearLayout.class);
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayHomeFlowerLlClicked();
      }
    });
    target.simpleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'simpleIndicator'", SimpleIndicator.class);
    target.onLineTv = Utils.findRequiredViewAsType(source, R.id.player_home_on_line_tv, "field 'onLineTv'", TextView.class);
    // The send-flower container calls onSendFlowersClick, a different handler from the flower
    // container above, which calls onPlayHomeFlowerLlClicked.
    view = Utils.findRequiredView(source, R.id.player_home_send_flower_ll, "field 'playerHomeSendFlowerLL' and method 'onSendFlowersClick'");
    target.playerHomeSendFlowerLL = Utils.castView(view, R.id.player_home_send_flower_ll, "field 'playerHomeSendFlowerLL'", LinearLayout.class);
    view2131298304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFlowersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_home_praise_view, "field 'playerHomePraiseView' and method 'onPlayerHomePraiseViewClicked'");
    // The cast fails if the layout declares a different class for this id, since
    // PlayerHomePraiseView is required here.
    target.playerHomePraiseView = Utils.castView(view, R.id.player_home_praise_view, "field 'playerHomePraiseView'", PlayerHomePraiseView.class);
    view2131298303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerHomePraiseViewClicked();
      }
    });
    target.userTagll = Utils.findRequiredViewAsType(source, R.id.user_tag_ll, "field 'userTagll'", LinearLayout.class);
    target.flowerGodIv = Utils.findRequiredViewAsType(source, R.id.flower_god_iv, "field 'flowerGodIv'", ImageView.class);
    // No class is requested, so this is stored as a plain View and any view class in the layout
    // fits.
    target.gradient = Utils.findRequiredView(source, R.id.holder_player_bottom_gradient, "field 'gradient'");
    target.danMuOpenView = Utils.findRequiredViewAsType(source, R.id.danmu_open_view, "field 'danMuOpenView'", DanMuOpenView.class);
    target.escapeRl = Utils.findRequiredViewAsType(source, R.id.user_escape_rl, "field 'escapeRl'", RelativeLayout.class);
    target.flowerRankRl = Utils.findRequiredViewAsType(source, R.id.user_flower_rank_rl, "field 'flowerRankRl'", RelativeLayout.class);
    target.ageSexLl = Utils.findRequiredViewAsType(source, R.id.age_sex_ll, "field 'ageSexLl'", LinearLayout.class);
    target.linearSexIv = Utils.findRequiredViewAsType(source, R.id.linear_sex_iv, "field 'linearSexIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_age_sex_tv, "field 'ageTv'", TextView.class);
    target.userManRankrl = Utils.findRequiredViewAsType(source, R.id.user_man_rank_rl, "field 'userManRankrl'", RelativeLayout.class);
    target.userWomanRankrl = Utils.findRequiredViewAsType(source, R.id.user_woman_rank_rl, "field 'userWomanRankrl'", RelativeLayout.class);
    // The four Lottie animation views are only stored. Starting or stopping them is left to the
    // activity.
    target.manRankAnimation = Utils.findRequiredViewAsType(source, R.id.user_man_rank_animation1, "field 'manRankAnimation'", LottieAnimationView.class);
    target.womanRankAnimation = Utils.findRequiredViewAsType(source, R.id.user_woman_rank_animation1, "field 'womanRankAnimation'", LottieAnimationView.class);
    target.userFlowerRankAnimation = Utils.findRequiredViewAsType(source, R.id.user_flower_rank_animation1, "field 'userFlowerRankAnimation'", LottieAnimationView.class);
    target.useRescapeAnimation = Utils.findRequiredViewAsType(source, R.id.user_escape_animation1, "field 'useRescapeAnimation'", LottieAnimationView.class);
    // Only a click handler is bound here. The activity has no field for this view, so the
    // reference exists only in view2131297304, where unbind finds it.
    view = Utils.findRequiredView(source, R.id.holder_player_send_ll, "method 'onHolderPlayerSendBtn'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderPlayerSendBtn();
      }
    });
  }

  /**
   * Any subclass that overrides this must call it, or the fields and listeners set by the
   * constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, after target was already cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field drops the activity's references to its views. After this, any
    // handler code that reads these fields sees null.
    target.holderPlayerHomeViewpager = null;
    target.holderPlayerHomeTaInfoTv = null;
    target.holderPlayerNickTv = null;
    target.holderPlayerNickSexIv = null;
    target.holderPlayerFriendNumTv = null;
    target.playerHomeFriendLl = null;
    target.holderPlayerFansNumTv = null;
    target.playerHomeFansLl = null;
    target.holderPlayerEditTv = null;
    target.danMuKuView = null;
    target.playerHomeFriendFansLl = null;
    target.playerHomeTabViewpager = null;
    target.holderPlayerAppiontBtn = null;
    target.holderPlayerSendMsgIv = null;
    target.holderPlayerSendMsgTv = null;
    target.holderPlayerAppointLL = null;
    target.sendLayout = null;
    target.collapsingTab = null;
    target.emojiKeyboard = null;
    target.emojiLayout = null;
    target.appBarLayout = null;
    target.holder_player_home_bg_iv = null;
    target.player_home_intimacy = null;
    target.player_home_all_ll = null;
    target.player_home_avatar_iv = null;
    target.playerhomeNavTitleTv = null;
    target.playerhomeBack = null;
    target.playerhomeRightBtn = null;
    target.playerhomeToolbar = null;
    target.flowerNumTv = null;
    target.flowerLl = null;
    target.simpleIndicator = null;
    target.onLineTv = null;
    target.playerHomeSendFlowerLL = null;
    target.playerHomePraiseView = null;
    target.userTagll = null;
    target.flowerGodIv = null;
    target.gradient = null;
    target.danMuOpenView = null;
    target.escapeRl = null;
    target.flowerRankRl = null;
    target.ageSexLl = null;
    target.linearSexIv = null;
    target.ageTv = null;
    target.userManRankrl = null;
    target.userWomanRankrl = null;
    target.manRankAnimation = null;
    target.womanRankAnimation = null;
    target.userFlowerRankAnimation = null;
    target.useRescapeAnimation = null;

    // Removing each listener breaks the path from the view back to target that the anonymous
    // listeners hold. The field is then nulled so this binding object keeps no views either.
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    // The send container is cleared like the others, even though target never had a field for it.
    view2131297304.setOnClickListener(null);
    view2131297304 = null;

    // Clearing target last makes any later unbind call hit the exception above.
    this.target = null;
  }
}
