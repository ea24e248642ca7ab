/*
 * Binds MineFragment's views and click handlers to a layout root and later releases them. The
 * constructor looks up each id under source, stores most views in the fragment's fields, and
 * attaches debouncing click listeners that call fragment methods. Every view given a listener is
 * also kept in a view2131… field here. unbind reverses this: it nulls the fragment's fields,
 * detaches and drops each stored listener view, then clears target. Construct once per inflated
 * layout on the UI thread, and call unbind only once, because a second call throws.
 */
package com.syroria.app.fragment.index.mine;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * T is bounded by MineFragment so the binding can assign its fields and call its click methods
 * directly, which means those members must be visible from this package.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as already cleared.
   */
  protected T target;

  /**
   * Each view2131… field holds a view that was given a click listener, so unbind can detach it.
   * For views bound only for a method, such as mine_go2flower_ll, this field is the only reference
   * kept.
   */
  private View view2131298053;

  private View view2131298069;

  private View view2131298044;

  private View view2131297044;

  private View view2131298036;

  private View view2131298059;

  private View view2131298051;

  private View view2131298034;

  private View view2131298070;

  private View view2131298038;

  private View view2131298050;

  private View view2131298065;

  private View view2131298032;

  private View view2131298029;

  private View view2131298049;

  private View view2131298048;

  private View view2131298046;

  private View view2131298042;

  private View view2131298054;

  /**
   * source must contain every id below. Utils.findRequiredView throws IllegalStateException
   * quoting the description when an id is missing, and castView throws when the view is not the
   * requested class. A layout change that removes or retypes one of these views therefore fails
   * here, when the binding is built, rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each lookup that needs both a field and a listener, so each result is
    // copied into its view2131… field before the next lookup overwrites it.
    View view;
    // The description names both the field and the method bound to this id and appears in the
    // exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.mine_invite_code_txt, "field 'mineInviteCodeTxt' and method 'onMineInviteCodeClicked'");
    target.mineInviteCodeTxt = Utils.castView(view, R.id.mine_invite_code_txt, "field 'mineInviteCodeTxt'", TextView.class);
    view2131298053 = view;
    // Each listener captures the final target parameter, so the view keeps the fragment reachable
    // until unbind removes the listener. DebouncingOnClickListener ignores a click that arrives
    // after an earlier debounced click but before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineInviteCodeClicked();
      }
    });
    // Views that need a field but no listener use findRequiredViewAsType, which looks up and casts
    // in one call and leaves no view2131… reference.
    target.iconMineSignIv = Utils.findRequiredViewAsType(source, R.id.icon_mine_sign_iv, "field 'iconMineSignIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_iv, "field 'mineSettingIv' and method 'onSettingViewClicked'");
    target.mineSettingIv = Utils.castView(view, R.id.mine_setting_iv, "field 'mineSettingIv'", ImageView.class);
    view2131298069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingViewClicked();
      }
    });
    target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", ImageView.class);
    target.mineNickTv = Utils.findRequiredViewAsType(source, R.id.mine_nick_tv, "field 'mineNickTv'", EmojiconTextView.class);
    target.mineCoinTv = Utils.findRequiredViewAsType(source, R.id.mine_coin_tv, "field 'mineCoinTv'", TextView.class);
    target.mineUnLoginTv = Utils.findRequiredViewAsType(source, R.id.mine_un_login_tv, "field 'mineUnLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_feed_back, "field 'mineFeedBack' and method 'onFeedBackViewClicked'");
    target.mineFeedBack = Utils.castView(view, R.id.mine_feed_back, "field 'mineFeedBack'", LinearLayout.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedBackViewClicked();
      }
    });
    target.mineMyFlowersTv = Utils.findRequiredViewAsType(source, R.id.mine_myFlowers_tv, "field 'mineMyFlowersTv'", TextView.class);
    target.mineBanner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'mineBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_rl, "field 'fragmentMineRl' and method 'onViewClicked'");
    target.fragmentMineRl = Utils.castView(view, R.id.fragment_mine_rl, "field 'fragmentMineRl'", RelativeLayout.class);
    view2131297044 = view;
    // fragment_mine_rl calls the no-argument onViewClicked overload. mine_combat, mine_my_coin and
    // mine_invite_ll instead pass the clicked view to onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mineCoinFlowerFriendFansLl = Utils.findRequiredViewAsType(source, R.id.mine_coin_flower_friend_fans_ll, "field 'mineCoinFlowerFriendFansLl'", LinearLayout.class);
    target.mineUidTv = Utils.findRequiredViewAsType(source, R.id.mine_uid_tv, "field 'mineUidTv'", TextView.class);
    target.mineQrCodeIv = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_iv, "field 'mineQrCodeIv'", ImageView.class);
    // Bound as a plain View with no cast, so any view class works for this id.
    // mineCombatNoticeView, mineSignNoticeView and mineBannerLine are bound the same way.
    target.mine_banner_noData = Utils.findRequiredView(source, R.id.mine_banner_noData, "field 'mine_banner_noData'");
    target.mineAutoListView = Utils.findRequiredViewAsType(source, R.id.mine_auto_list_view, "field 'mineAutoListView'", AutoListView.class);
    target.minePromotionLl = Utils.findRequiredViewAsType(source, R.id.mine_promotion_ll, "field 'minePromotionLl'", LinearLayout.class);
    target.mine_friend_tv = Utils.findRequiredViewAsType(source, R.id.mine_friend_tv, "field 'mine_friend_tv'", TextView.class);
    target.mine_fans_tv = Utils.findRequiredViewAsType(source, R.id.mine_fans_tv, "field 'mine_fans_tv'", TextView.class);
    target.mineMyFlowersNewFlowerTv = Utils.findRequiredViewAsType(source, R.id.mine_myFlowers_newFlower_tv, "field 'mineMyFlowersNewFlowerTv'", TextView.class);
    target.mine_firstCharge_tv = Utils.findRequiredViewAsType(source, R.id.mine_firstCharge_tv, "field 'mine_firstCharge_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_combat, "field 'mineCombat' and method 'onViewClicked'");
    target.mineCombat = Utils.castView(view, R.id.mine_combat, "field 'mineCombat'", LinearLayout.class);
    view2131298036 = view;
    // One onViewClicked(View) serves mine_combat, mine_my_coin and mine_invite_ll, so v is the
    // only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_coin, "field 'mineMyCoin' and method 'onViewClicked'");
    target.mineMyCoin = Utils.castView(view, R.id.mine_my_coin, "field 'mineMyCoin'", LinearLayout.class);
    view2131298059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineMyCoinImg = Utils.findRequiredViewAsType(source, R.id.mine_my_coin_img, "field 'mineMyCoinImg'", ImageView.class);
    target.mineMyCoinTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_my_coin_title_txt, "field 'mineMyCoinTitleTxt'", TextView.class);
    target.mineMyCoinTipTxt = Utils.findRequiredViewAsType(source, R.id.mine_my_coin_tip_txt, "field 'mineMyCoinTipTxt'", TextView.class);
    target.mineCombatNoticeView = Utils.findRequiredView(source, R.id.mine_combat_notice_view, "field 'mineCombatNoticeView'");
    view = Utils.findRequiredView(source, R.id.mine_help_center, "field 'helpCenterLl' and method 'helpCenterClicked'");
    target.helpCenterLl = Utils.castView(view, R.id.mine_help_center, "field 'helpCenterLl'", LinearLayout.class);
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpCenterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_layout, "field 'mineCollectLayout' and method 'myCollectClicked'");
    target.mineCollectLayout = Utils.castView(view, R.id.mine_collect_layout, "field 'mineCollectLayout'", LinearLayout.class);
    view2131298034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myCollectClicked();
      }
    });
    target.mineCollectNumTv = Utils.findRequiredViewAsType(source, R.id.mine_collect_num_tv, "field 'mineCollectNumTv'", TextView.class);
    target.scanQrcodeIv = Utils.findRequiredViewAsType(source, R.id.scan_qr_iv, "field 'scanQrcodeIv'", ImageView.class);
    target.dynamicNumLayout = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_num_ll, "field 'dynamicNumLayout'", LinearLayout.class);
    target.mineDynamicNumTv = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_num_tv, "field 'mineDynamicNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_sign_ll, "field 'mineSignll' and method 'onMineSignClicked'");
    target.mineSignll = Utils.castView(view, R.id.mine_sign_ll, "field 'mineSignll'", LinearLayout.class);
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineSignClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_daily_ll, "field 'mineDailyll' and method 'onMineDailyTskCLicked'");
    target.mineDailyll = Utils.castView(view, R.id.mine_daily_ll, "field 'mineDailyll'", LinearLayout.class);
    view2131298038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineDailyTskCLicked();
      }
    });
    target.mineCoinNum = Utils.findRequiredViewAsType(source, R.id.mine_my_coin_num, "field 'mineCoinNum'", TextView.class);
    target.mineSignNoticeView = Utils.findRequiredView(source, R.id.mine_sign_notice_view, "field 'mineSignNoticeView'");
    target.mineBannerLine = Utils.findRequiredView(source, R.id.mine_line, "field 'mineBannerLine'");
    // From here on, views get only a listener. No fragment field is set for them, so unbind nulls
    // no field for them and only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.mine_go2flower_ll, "method 'onGo2FlowerClicked'");
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGo2FlowerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_novice_task_ll, "method 'onMineNoviceTskCLicked'");
    view2131298065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineNoviceTskCLicked();
      }
    });
    // mine_coin_ll calls go2MyCoin, while the separate mine_my_coin view above goes to
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.mine_coin_ll, "method 'go2MyCoin'");
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2MyCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_buyCoin, "method 'buyCoin'");
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyCoin();
      }
    });
    // This blank area and the arrow below both call go2PlayerHome, so either view triggers the
    // same handler.
    view = Utils.findRequiredView(source, R.id.mine_go2PlayerHome_blank, "method 'go2PlayerHome'");
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2PlayerHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_go2PlayerHome_arrow, "method 'go2PlayerHome'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2PlayerHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_friend_ll, "method 'goFriendListClick'");
    view2131298046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFriendListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_ll, "method 'go2FansClick'");
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2FansClick();
      }
    });
    // mine_invite_ll goes to onViewClicked(View), not to onMineInviteCodeClicked, which only
    // mine_invite_code_txt calls.
    view = Utils.findRequiredView(source, R.id.mine_invite_ll, "method 'onViewClicked'");
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every fragment field the constructor assigned, so the fragment no longer holds these
    // views. Any fragment code that reads them after unbind gets null.
    target.mineInviteCodeTxt = null;
    target.iconMineSignIv = null;
    target.mineSettingIv = null;
    target.mineAvatarIv = null;
    target.mineNickTv = null;
    target.mineCoinTv = null;
    target.mineUnLoginTv = null;
    target.mineFeedBack = null;
    target.mineMyFlowersTv = null;
    target.mineBanner = null;
    target.fragmentMineRl = null;
    target.mineCoinFlowerFriendFansLl = null;
    target.mineUidTv = null;
    target.mineQrCodeIv = null;
    target.mine_banner_noData = null;
    target.mineAutoListView = null;
    target.minePromotionLl = null;
    target.mine_friend_tv = null;
    target.mine_fans_tv = null;
    target.mineMyFlowersNewFlowerTv = null;
    target.mine_firstCharge_tv = null;
    target.mineCombat = null;
    target.mineMyCoin = null;
    target.mineMyCoinImg = null;
    target.mineMyCoinTitleTxt = null;
    target.mineMyCoinTipTxt = null;
    target.mineCombatNoticeView = null;
    target.helpCenterLl = null;
    target.mineCollectLayout = null;
    target.mineCollectNumTv = null;
    target.scanQrcodeIv = null;
    target.dynamicNumLayout = null;
    target.mineDynamicNumTv = null;
    target.mineSignll = null;
    target.mineDailyll = null;
    target.mineCoinNum = null;
    target.mineSignNoticeView = null;
    target.mineBannerLine = null;

    // Detaching each listener removes the view's path back to the fragment through the captured
    // target. Nulling the field then lets this binding drop the view itself.
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131298069.setOnClickListener(null);
    view2131298069 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
    view2131298059.setOnClickListener(null);
    view2131298059 = null;
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131298034.setOnClickListener(null);
    view2131298034 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;
    view2131298038.setOnClickListener(null);
    view2131298038 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298046.setOnClickListener(null);
    view2131298046 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;

    // Cleared last. This is the value the guard at the top checks on any later call.
    this.target = null;
  }
}
