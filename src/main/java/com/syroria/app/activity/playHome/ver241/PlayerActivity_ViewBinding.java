/*
 * Binds the player home screen's views from a source view hierarchy onto the fields of a
 * PlayerActivity, and routes clicks on five of those views to handler methods on the activity. The
 * constructor looks up every view and attaches debouncing click listeners; unbind reverses both
 * steps. Each clickable view is also kept in a private field so its listener can be detached
 * later. The binding holds the activity until unbind runs, and unbind may be called only once.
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

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.danmu.DanMuKuView;

/**
 * Generic over T so a subclass of PlayerActivity can be bound by the same code; target is the
 * activity being filled in, and it is null after unbind.
 */
public class PlayerActivity_ViewBinding<T extends PlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the intimacy view only so unbind can clear its click listener; the same applies to the
   * other four view fields below.
   */
  private View playerHomeIntimacyView;

  private View toolBarRlView;

  private View backBtnView;

  private View toolBarQrIvView;

  private View playerAddRlView;

  @UiThread
  public PlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'photoViewPager'", PhotoViewPager.class);
    View view;
    // Views that have both a field and a click handler are found once, then cast into the field,
    // so the same View instance receives the listener.
    view = Utils.findRequiredView(source, R.id.player_home_intimacy, "field 'playerHomeIntimacy' and method 'onIntimacyViewClicked'");
    target.playerHomeIntimacy = Utils.castView(view, R.id.player_home_intimacy, "field 'playerHomeIntimacy'", TextView.class);
    playerHomeIntimacyView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, so one burst of
    // taps normally reaches onIntimacyViewClicked once. The other four listeners below work the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntimacyViewClicked();
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.playerHeadView = Utils.findRequiredViewAsType(source, R.id.player_head_view, "field 'playerHeadView'", PlayerHeadView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // Clicks on the tool bar container are sent to onTooBarViewClicked, which is called by that
    // exact name on the activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_rl, "field 'toolBarRl' and method 'onTooBarViewClicked'");
    target.toolBarRl = Utils.castView(view, R.id.tool_bar_rl, "field 'toolBarRl'", RelativeLayout.class);
    toolBarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTooBarViewClicked();
      }
    });
    // The back button goes to the activity's generic onViewClicked handler, not to a handler named
    // after the button.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.playerInfoView = Utils.findRequiredViewAsType(source, R.id.player_info_view, "field 'playerInfoView'", PlayerInfoView.class);
    target.playerLastGameView = Utils.findRequiredViewAsType(source, R.id.player_last_game_view, "field 'playerLastGameView'", PlayerLastGameView.class);
    target.playerCombatView = Utils.findRequiredViewAsType(source, R.id.player_combat_view, "field 'playerCombatView'", PlayerCombatView.class);
    target.playerDynamicView = Utils.findRequiredViewAsType(source, R.id.player_dynamic_view, "field 'playerDynamicView'", PlayerDynamicView.class);
    target.playerVoiceView = Utils.findRequiredViewAsType(source, R.id.player_voice_view, "field 'playerVoiceView'", PlayerVoiceView.class);
    target.playerEvaluateView = Utils.findRequiredViewAsType(source, R.id.player_evaluate_view, "field 'playerEvaluateView'", PlayerEvaluateView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_qr_iv, "field 'toolBarQrIv' and method 'onQrViewClicked'");
    target.toolBarQrIv = Utils.castView(view, R.id.tool_bar_qr_iv, "field 'toolBarQrIv'", ImageView.class);
    toolBarQrIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrViewClicked();
      }
    });
    target.toolBarAvatarIv = Utils.findRequiredViewAsType(source, R.id.tool_bar_avatar_iv, "field 'toolBarAvatarIv'", ImageView.class);
    target.toolBarShadow = Utils.findRequiredViewAsType(source, R.id.tool_bar_shadow, "field 'toolBarShadow'", ImageView.class);
    target.danMuKuView = Utils.findRequiredViewAsType(source, R.id.dan_mu_ku_view, "field 'danMuKuView'", DanMuKuView.class);
    view = Utils.findRequiredView(source, R.id.player_add_rl, "field 'playerAddRl' and method 'onAddViewClicked'");
    target.playerAddRl = Utils.castView(view, R.id.player_add_rl, "field 'playerAddRl'", RelativeLayout.class);
    playerAddRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddViewClicked();
      }
    });
    target.playerAddIv = Utils.findRequiredViewAsType(source, R.id.player_add_iv, "field 'playerAddIv'", ImageView.class);
    target.playerAddTv = Utils.findRequiredViewAsType(source, R.id.player_add_tv, "field 'playerAddTv'", TextView.class);
    target.playerAddBgLl = Utils.findRequiredViewAsType(source, R.id.player_add_bg_ll, "field 'playerAddBgLl'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", EmojiKeyBoardView.class);
    target.keyBoardLayout = Utils.findRequiredViewAsType(source, R.id.key_board_layout, "field 'keyBoardLayout'", EmojiKeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which makes a double unbind visible
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoViewPager = null;
    target.playerHomeIntimacy = null;
    target.bannerView = null;
    target.playerHeadView = null;
    target.scrollView = null;
    target.toolBarRl = null;
    target.backBtn = null;
    target.playerInfoView = null;
    target.playerLastGameView = null;
    target.playerCombatView = null;
    target.playerDynamicView = null;
    target.playerVoiceView = null;
    target.playerEvaluateView = null;
    target.toolBarQrIv = null;
    target.toolBarAvatarIv = null;
    target.toolBarShadow = null;
    target.danMuKuView = null;
    target.playerAddRl = null;
    target.playerAddIv = null;
    target.playerAddTv = null;
    target.playerAddBgLl = null;
    target.keyboardView = null;
    target.keyBoardLayout = null;

    // Listeners are removed before the private references are dropped. Otherwise the views would
    // keep the anonymous listeners, and through them the activity, alive.
    playerHomeIntimacyView.setOnClickListener(null);
    playerHomeIntimacyView = null;
    toolBarRlView.setOnClickListener(null);
    toolBarRlView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    toolBarQrIvView.setOnClickListener(null);
    toolBarQrIvView = null;
    playerAddRlView.setOnClickListener(null);
    playerAddRlView = null;

    // Clearing target last is what arms the already-cleared check for any later call.
    this.target = null;
  }
}
