/*
 * Connects the index holder's layout to an IndexHolder. The constructor looks up each required
 * view in source by id, casts it to the field's declared type and stores it on the target. For
 * clickable views it also attaches a ButterKnife DebouncingOnClickListener that forwards the click
 * to a method of the target. Views that get listeners are also kept in private fields so unbind
 * can detach them. unbind clears every target field, removes those listeners and drops the target,
 * so a second call throws; construction must happen once, on the UI thread, before unbind.
 */
package com.syroria.app.fragment.index.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexHolder_ViewBinding<T extends IndexHolder> implements Unbinder {
  /**
   * Holder being bound. It is set to null at the end of unbind, and unbind treats that null as the
   * sign that bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field holds a view that received a click listener, kept only so unbind can
   * reset that listener to null. Four of them (coin row, buy icon, banner close, beautiful-voice
   * more row) have no matching field on the target.
   */
  private View holderIndexCirIvView;
  private View holderIndexNameTvView;
  private View duoGameMoreAllLlView;
  private View holderIndexSignBtnView;
  private View indexBannerRlView;
  private View indexSpecialPicView;
  private View indexHolderVoiceRoomMoreLlView;
  private View multiGameMoreRootView;
  private View singleGameMoreAllLlView;
  private View holderIndexSearchBtnView;
  private View holderIndexAddBtnView;
  private View h5GameMoreAllLlView;
  private View holderIndexCoinLlView;
  private View holderIndexBuyZbIvView;
  private View indexBannerCloseView;
  private View indexHolderBeautifulVoiceMoreLlView;

  /**
   * Runs on the main thread because it touches views and sets listeners. If a view is missing from
   * source or has the wrong class, findRequiredView or castView throws, and the quoted description
   * string appears in that error.
   */
  @UiThread
  public IndexHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up first as a plain View and cast separately because the same View object
    // is also needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.holder_index_cir_iv, "field 'holderIndexCirIv' and method 'onUserLlViewClicked'");
    target.holderIndexCirIv = Utils.castView(view, R.id.holder_index_cir_iv, "field 'holderIndexCirIv'", RoundedImageView.class);
    holderIndexCirIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on a
    // later main-thread pass, so a fast double tap reaches onUserLlViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLlViewClicked();
      }
    });
    // The name text here and the coin row further down both forward to go2MyCoin, so tapping
    // either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.holder_index_name_tv, "field 'holderIndexNameTv' and method 'go2MyCoin'");
    target.holderIndexNameTv = Utils.castView(view, R.id.holder_index_name_tv, "field 'holderIndexNameTv'", TextView.class);
    holderIndexNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2MyCoin();
      }
    });
    // findRequiredViewAsType combines lookup and cast in one call, for views that need only a
    // field and no listener.
    target.holderIndexCoinTv = Utils.findRequiredViewAsType(source, R.id.holder_index_coin_tv, "field 'holderIndexCoinTv'", TextView.class);
    target.duoGameRecycleView = Utils.findRequiredViewAsType(source, R.id.duo_game_recycle_view, "field 'duoGameRecycleView'", RecyclerView.class);
    target.duoGameMoreTv = Utils.findRequiredViewAsType(source, R.id.duo_game_more_tv, "field 'duoGameMoreTv'", TextView.class);
    target.singleGameMoreTv = Utils.findRequiredViewAsType(source, R.id.single_game_more_tv, "field 'singleGameMoreTv'", TextView.class);
    // The duo, multi, single and H5 "more" rows all call onViewClicked with the clicked view p0.
    // One handler serves all four and can tell them apart only through the view it receives.
    view = Utils.findRequiredView(source, R.id.duo_game_more_all_ll, "field 'duoGameAllLl' and method 'onViewClicked'");
    target.duoGameAllLl = Utils.castView(view, R.id.duo_game_more_all_ll, "field 'duoGameAllLl'", LinearLayout.class);
    duoGameMoreAllLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duo_game_more_ll = Utils.findRequiredViewAsType(source, R.id.duo_game_more_ll, "field 'duo_game_more_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_index_sign_btn, "field 'holder_index_sign_btn' and method 'onViewClicked'");
    target.holder_index_sign_btn = Utils.castView(view, R.id.holder_index_sign_btn, "field 'holder_index_sign_btn'", TextView.class);
    holderIndexSignBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the "more" rows, the sign button calls the no-argument onViewClicked, so that
        // handler is not told which view was clicked.
        target.onViewClicked();
      }
    });
    target.index_entry_recycler = Utils.findRequiredViewAsType(source, R.id.index_entry_recycler, "field 'index_entry_recycler'", RecyclerView.class);
    // Stored as a plain View with no cast, so any view class in the layout satisfies this field;
    // bannerLine and qudaoLine below are bound the same way.
    target.index_entry_recycler_line = Utils.findRequiredView(source, R.id.index_entry_recycler_line, "field 'index_entry_recycler_line'");
    target.singleGameMoreLl = Utils.findRequiredViewAsType(source, R.id.single_game_more_ll, "field 'singleGameMoreLl'", LinearLayout.class);
    target.singleGameRecycleView = Utils.findRequiredViewAsType(source, R.id.single_game_recycle_view, "field 'singleGameRecycleView'", RecyclerView.class);
    target.multiGameTv = Utils.findRequiredViewAsType(source, R.id.multi_game_tv, "field 'multiGameTv'", TextView.class);
    target.multiGameListView = Utils.findRequiredViewAsType(source, R.id.multi_game_list_view, "field 'multiGameListView'", RecyclerView.class);
    target.h5GameMoreTv = Utils.findRequiredViewAsType(source, R.id.h5_game_more_tv, "field 'h5GameMoreTv'", TextView.class);
    target.h5GameMoreLl = Utils.findRequiredViewAsType(source, R.id.h5_game_more_ll, "field 'h5GameMoreLl'", LinearLayout.class);
    // The id and field names differ here (index_banner_rl versus index_fixed_banner_rl), so
    // searching the layout for the field name will not find this view.
    view = Utils.findRequiredView(source, R.id.index_banner_rl, "field 'index_fixed_banner_rl' and method 'indexBannerClick'");
    target.index_fixed_banner_rl = Utils.castView(view, R.id.index_banner_rl, "field 'index_fixed_banner_rl'", RelativeLayout.class);
    indexBannerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.indexBannerClick();
      }
    });
    target.index_banner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'index_banner'", ConvenientBanner.class);
    target.index_banner_iv = Utils.findRequiredViewAsType(source, R.id.index_banner_iv, "field 'index_banner_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.index_specialPic, "field 'index_specialPic' and method 'onSpecialPicClick'");
    target.index_specialPic = Utils.castView(view, R.id.index_specialPic, "field 'index_specialPic'", RoundedImageView.class);
    indexSpecialPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialPicClick();
      }
    });
    target.index_specialPic_rl = Utils.findRequiredViewAsType(source, R.id.index_specialPic_rl, "field 'index_specialPic_rl'", RelativeLayout.class);
    target.index_specialPic_player_tv = Utils.findRequiredViewAsType(source, R.id.index_specialPic_player_tv, "field 'index_specialPic_player_tv'", TextView.class);
    target.indexHolderVoiceRoomRv = Utils.findRequiredViewAsType(source, R.id.index_holder_voiceRoom_rv, "field 'indexHolderVoiceRoomRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.index_holder_voiceRoom_more_ll, "field 'index_holder_voiceRoom_more_ll' and method 'onVoiceRoomMoreClick'");
    target.index_holder_voiceRoom_more_ll = Utils.castView(view, R.id.index_holder_voiceRoom_more_ll, "field 'index_holder_voiceRoom_more_ll'", LinearLayout.class);
    indexHolderVoiceRoomMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceRoomMoreClick();
      }
    });
    target.indexHolderAuditedLl = Utils.findRequiredViewAsType(source, R.id.index_holder_audited_ll, "field 'indexHolderAuditedLl'", LinearLayout.class);
    target.indexHolderAuditingLl = Utils.findRequiredViewAsType(source, R.id.index_holder_auditing_ll, "field 'indexHolderAuditingLl'", LinearLayout.class);
    target.convenientBannerRl = Utils.findRequiredViewAsType(source, R.id.convenient_banner_rl, "field 'convenientBannerRl'", RelativeLayout.class);
    // closeConvenientBanner is bound only as an ImageView with no listener; the banner close click
    // comes from index_banner_close further down.
    target.closeConvenientBanner = Utils.findRequiredViewAsType(source, R.id.close_convenient_banner, "field 'closeConvenientBanner'", ImageView.class);
    target.bannerLine = Utils.findRequiredView(source, R.id.with_out_banner_line, "field 'bannerLine'");
    target.multiGameMoreTv = Utils.findRequiredViewAsType(source, R.id.multi_game_more_tv, "field 'multiGameMoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.multi_game_more_root, "field 'multiGameMoreRootll' and method 'onViewClicked'");
    target.multiGameMoreRootll = Utils.castView(view, R.id.multi_game_more_root, "field 'multiGameMoreRootll'", LinearLayout.class);
    multiGameMoreRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qudaoLine = Utils.findRequiredView(source, R.id.qudao_line, "field 'qudaoLine'");
    view = Utils.findRequiredView(source, R.id.single_game_more_all_ll, "field 'singleGameAllLl' and method 'onViewClicked'");
    target.singleGameAllLl = Utils.castView(view, R.id.single_game_more_all_ll, "field 'singleGameAllLl'", LinearLayout.class);
    singleGameMoreAllLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_index_search_btn, "field 'indexSearchBtn' and method 'onViewSearchClicked'");
    target.indexSearchBtn = Utils.castView(view, R.id.holder_index_search_btn, "field 'indexSearchBtn'", ImageView.class);
    holderIndexSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_index_add_btn, "field 'indexAddBtn' and method 'onViewAddClicked'");
    target.indexAddBtn = Utils.castView(view, R.id.holder_index_add_btn, "field 'indexAddBtn'", ImageView.class);
    holderIndexAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAddClicked();
      }
    });
    // IndexVoiceRoomView is a custom view class, and binding fails at construction if the layout
    // declares a different class under this id.
    target.indexVoiceRoomView = Utils.findRequiredViewAsType(source, R.id.index_voice_room_view, "field 'indexVoiceRoomView'", IndexVoiceRoomView.class);
    view = Utils.findRequiredView(source, R.id.h5_game_more_all_ll, "field 'H5GameAllLL' and method 'onViewClicked'");
    target.H5GameAllLL = Utils.castView(view, R.id.h5_game_more_all_ll, "field 'H5GameAllLL'", LinearLayout.class);
    h5GameMoreAllLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiGameTv1 = Utils.findRequiredViewAsType(source, R.id.multi_game_tv_1, "field 'multiGameTv1'", TextView.class);
    target.multiGameDesTv = Utils.findRequiredViewAsType(source, R.id.multi_game_des_tv, "field 'multiGameDesTv'", TextView.class);
    target.indexSpecialPicPlayTxt = Utils.findRequiredViewAsType(source, R.id.index_specialPic_playe_text, "field 'indexSpecialPicPlayTxt'", TextView.class);
    // From here on the views only get a listener and no target field. The private field is the
    // only reference this class keeps to each of them.
    view = Utils.findRequiredView(source, R.id.holder_index_coin_ll, "method 'go2MyCoin'");
    holderIndexCoinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2MyCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_index_buyZB_iv, "method 'go2BuyZb'");
    holderIndexBuyZbIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2BuyZb();
      }
    });
    // Closing the banner goes through index_banner_close calling bannerClose, not through the
    // closeConvenientBanner image bound above.
    view = Utils.findRequiredView(source, R.id.index_banner_close, "method 'bannerClose'");
    indexBannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bannerClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_holder_beautifulVoice_more_ll, "method 'onBeautifulVoiceMoreClick'");
    indexHolderBeautifulVoiceMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeautifulVoiceMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder's fields lets the views be released even if the holder itself outlives
    // its layout.
    target.holderIndexCirIv = null;
    target.holderIndexNameTv = null;
    target.holderIndexCoinTv = null;
    target.duoGameRecycleView = null;
    target.duoGameMoreTv = null;
    target.singleGameMoreTv = null;
    target.duoGameAllLl = null;
    target.duo_game_more_ll = null;
    target.holder_index_sign_btn = null;
    target.index_entry_recycler = null;
    target.index_entry_recycler_line = null;
    target.singleGameMoreLl = null;
    target.singleGameRecycleView = null;
    target.multiGameTv = null;
    target.multiGameListView = null;
    target.h5GameMoreTv = null;
    target.h5GameMoreLl = null;
    target.index_fixed_banner_rl = null;
    target.index_banner = null;
    target.index_banner_iv = null;
    target.index_specialPic = null;
    target.index_specialPic_rl = null;
    target.index_specialPic_player_tv = null;
    target.indexHolderVoiceRoomRv = null;
    target.index_holder_voiceRoom_more_ll = null;
    target.indexHolderAuditedLl = null;
    target.indexHolderAuditingLl = null;
    target.convenientBannerRl = null;
    target.closeConvenientBanner = null;
    target.bannerLine = null;
    target.multiGameMoreTv = null;
    target.multiGameMoreRootll = null;
    target.qudaoLine = null;
    target.singleGameAllLl = null;
    target.indexSearchBtn = null;
    target.indexAddBtn = null;
    target.indexVoiceRoomView = null;
    target.H5GameAllLL = null;
    target.multiGameTv1 = null;
    target.multiGameDesTv = null;
    target.indexSpecialPicPlayTxt = null;

    // Each anonymous listener captures target, so removing it cuts the path from the view back to
    // the holder. All these fields were set in the constructor, so each is non-null on the first
    // unbind.
    holderIndexCirIvView.setOnClickListener(null);
    holderIndexCirIvView = null;
    holderIndexNameTvView.setOnClickListener(null);
    holderIndexNameTvView = null;
    duoGameMoreAllLlView.setOnClickListener(null);
    duoGameMoreAllLlView = null;
    holderIndexSignBtnView.setOnClickListener(null);
    holderIndexSignBtnView = null;
    indexBannerRlView.setOnClickListener(null);
    indexBannerRlView = null;
    indexSpecialPicView.setOnClickListener(null);
    indexSpecialPicView = null;
    indexHolderVoiceRoomMoreLlView.setOnClickListener(null);
    indexHolderVoiceRoomMoreLlView = null;
    multiGameMoreRootView.setOnClickListener(null);
    multiGameMoreRootView = null;
    singleGameMoreAllLlView.setOnClickListener(null);
    singleGameMoreAllLlView = null;
    holderIndexSearchBtnView.setOnClickListener(null);
    holderIndexSearchBtnView = null;
    holderIndexAddBtnView.setOnClickListener(null);
    holderIndexAddBtnView = null;
    h5GameMoreAllLlView.setOnClickListener(null);
    h5GameMoreAllLlView = null;
    holderIndexCoinLlView.setOnClickListener(null);
    holderIndexCoinLlView = null;
    holderIndexBuyZbIvView.setOnClickListener(null);
    holderIndexBuyZbIvView = null;
    indexBannerCloseView.setOnClickListener(null);
    indexBannerCloseView = null;
    indexHolderBeautifulVoiceMoreLlView.setOnClickListener(null);
    indexHolderBeautifulVoiceMoreLlView = null;

    // Clearing target last is what makes the already-cleared check fire on any later call.
    this.target = null;
  }
}
