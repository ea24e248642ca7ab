/*
 * Binds the player home header's views to the holder's fields and forwards taps on nine of them to
 * the holder's handler methods. The constructor looks up each view by id in the source view,
 * stores it on the target, and for clickable ones keeps the view in a private field. It then
 * attaches a debouncing listener that calls the matching target method. unbind() reverses this: it
 * nulls every target field, detaches the nine listeners and drops the target, and it must be
 * called at most once per binding.
 */
package com.syroria.app.activity.playHome;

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

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * Holds the bound holder plus one reference per clicked view, because unbind() needs those exact
 * views to remove their listeners.
 */
public class PlayerHomeHeadHolder_ViewBinding<T extends PlayerHomeHeadHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener; the same view also stays reachable through
   * target.sendTrendsTv until unbind.
   */
  private View sendTrendsClickView;

  private View editClickView;

  private View sendMsgClickView;

  private View voiceNoticeClickView;

  private View intimacyClickView;

  private View friendLlClickView;

  private View fansLlClickView;

  private View voicePlayClickView;

  private View voiceRetakeClickView;

  /**
   * Every lookup is "required": if an id is missing from the source layout, or a view is not the
   * declared class, construction fails with an IllegalStateException carrying the quoted
   * description, leaving the target partly bound.
   */
  @UiThread
  public PlayerHomeHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.holder_player_home_ta_info_tv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_ta_info_tv, "field 'holder_player_home_ta_info_tv'", TextView.class);
    target.holderPlayerFriendNumTv = Utils.findRequiredViewAsType(source, R.id.holder_player_friend_num_tv, "field 'holderPlayerFriendNumTv'", TextView.class);
    target.holderPlayerAvatarIv = Utils.findRequiredViewAsType(source, R.id.holder_player_avatar_iv, "field 'holderPlayerAvatarIv'", ImageView.class);
    target.holderPlayerFansNumTv = Utils.findRequiredViewAsType(source, R.id.holder_player_fans_num_tv, "field 'holderPlayerFansNumTv'", TextView.class);
    target.holder_player_fans_new_tv = Utils.findRequiredViewAsType(source, R.id.holder_player_fans_new_tv, "field 'holder_player_fans_new_tv'", TextView.class);
    target.holderPlayerNickTv = Utils.findRequiredViewAsType(source, R.id.holder_player_nick_tv, "field 'holderPlayerNickTv'", EmojiconTextView.class);
    target.holderPlayerSexIv = Utils.findRequiredViewAsType(source, R.id.holder_player_nick_sex_iv, "field 'holderPlayerSexIv'", ImageView.class);
    target.noDateIv = Utils.findRequiredViewAsType(source, R.id.no_date_iv, "field 'noDateIv'", ImageView.class);
    target.noDateDesTv = Utils.findRequiredViewAsType(source, R.id.no_date_des_tv, "field 'noDateDesTv'", TextView.class);
    // One lookup serves both a field and a click handler, so the view is fetched untyped first,
    // then cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.send_trends_tv, "field 'sendTrendsTv' and method 'onSendTrendsViewClicked'");
    target.sendTrendsTv = Utils.castView(view, R.id.send_trends_tv, "field 'sendTrendsTv'", TextView.class);
    sendTrendsClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until a
    // re-enable task posted after the first click runs. A quick double tap therefore calls
    // onSendTrendsViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTrendsViewClicked();
      }
    });
    target.noDateView = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'noDateView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_player_edit_tv, "field 'holderPlayerEditTv' and method 'onNickViewClicked'");
    target.holderPlayerEditTv = Utils.castView(view, R.id.holder_player_edit_tv, "field 'holderPlayerEditTv'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickViewClicked();
      }
    });
    // The view with id holder_player_sendMsg_tv is bound to field holderPlayerSendTv, and its
    // click calls onSendFlowersClick.
    view = Utils.findRequiredView(source, R.id.holder_player_sendMsg_tv, "field 'holderPlayerSendTv' and method 'onSendFlowersClick'");
    target.holderPlayerSendTv = Utils.castView(view, R.id.holder_player_sendMsg_tv, "field 'holderPlayerSendTv'", TextView.class);
    sendMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFlowersClick();
      }
    });
    target.holderPlayerHomeVoiceTv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_tv, "field 'holderPlayerHomeVoiceTv'", TextView.class);
    target.holderPlayerHomeVoiceIv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_iv, "field 'holderPlayerHomeVoiceIv'", ImageView.class);
    target.holderPlayerHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.holder_player_home_recyclerView, "field 'holderPlayerHomeRecyclerView'", RecyclerView.class);
    target.holderPlayerHomeVoiceRetakeTv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_retake_tv, "field 'holderPlayerHomeVoiceRetakeTv'", TextView.class);
    target.holder_player_home_voice_retake_iv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_retake_iv, "field 'holder_player_home_voice_retake_iv'", ImageView.class);
    target.holderPlayerHomeVoiceLl = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_ll, "field 'holderPlayerHomeVoiceLl'", LinearLayout.class);
    // This handler also receives the voice-retake row's clicks (see the retake lookup below). Both
    // pass the clicked view p0, which is the only thing the shared onViewClicked can use to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.holder_player_home_voice_notice_ll, "field 'holderPlayerHomeVoiceNoticeLl' and method 'onViewClicked'");
    target.holderPlayerHomeVoiceNoticeLl = Utils.castView(view, R.id.holder_player_home_voice_notice_ll, "field 'holderPlayerHomeVoiceNoticeLl'", LinearLayout.class);
    voiceNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holder_player_home_voice_notice_tv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_notice_tv, "field 'holder_player_home_voice_notice_tv'", TextView.class);
    target.holder_player_home_recyclerView_noData_tv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_recyclerView_noData_tv, "field 'holder_player_home_recyclerView_noData_tv'", TextView.class);
    target.holder_player_home_recyclerView_rl = Utils.findRequiredViewAsType(source, R.id.holder_player_home_recyclerView_rl, "field 'holder_player_home_recyclerView_rl'", RelativeLayout.class);
    // No type is given here, so the divider is stored as a plain View with no cast check.
    target.holder_player_home_recyclerView_divided_line = Utils.findRequiredView(source, R.id.holder_player_home_recyclerView_divided_line, "field 'holder_player_home_recyclerView_divided_line'");
    view = Utils.findRequiredView(source, R.id.player_home_intimacy, "field 'player_home_intimacy' and method 'go2Intimacy'");
    target.player_home_intimacy = Utils.castView(view, R.id.player_home_intimacy, "field 'player_home_intimacy'", TextView.class);
    intimacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Intimacy();
      }
    });
    target.holder_player_home_comment_tv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_comment_tv, "field 'holder_player_home_comment_tv'", TextView.class);
    // The friend row needs only a click handler, not a field, so the view lives solely in
    // friendLlClickView.
    view = Utils.findRequiredView(source, R.id.player_home_friend_ll, "method 'onPlayerHomeFriendLlClicked'");
    friendLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerHomeFriendLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_home_fans_ll, "method 'onPlayerHomeFansLlClicked'");
    fansLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerHomeFansLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_player_home_voice_play_ll, "method 'playVoiceTvClick'");
    voicePlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVoiceTvClick();
      }
    });
    // Second binding of onViewClicked(View), paired with the voice-notice row above; removing
    // either listener in unbind() leaves the other intact.
    view = Utils.findRequiredView(source, R.id.holder_player_home_voice_retake_ll, "method 'onViewClicked'");
    voiceRetakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the holder's views be released while the holder object itself may
   * live on. Any code in the holder that touches these fields after unbind() sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag, so a second unbind() call throws instead of
    // dereferencing the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holder_player_home_ta_info_tv = null;
    target.holderPlayerFriendNumTv = null;
    target.holderPlayerAvatarIv = null;
    target.holderPlayerFansNumTv = null;
    target.holder_player_fans_new_tv = null;
    target.holderPlayerNickTv = null;
    target.holderPlayerSexIv = null;
    target.noDateIv = null;
    target.noDateDesTv = null;
    target.sendTrendsTv = null;
    target.noDateView = null;
    target.holderPlayerEditTv = null;
    target.holderPlayerSendTv = null;
    target.holderPlayerHomeVoiceTv = null;
    target.holderPlayerHomeVoiceIv = null;
    target.holderPlayerHomeRecyclerView = null;
    target.holderPlayerHomeVoiceRetakeTv = null;
    target.holder_player_home_voice_retake_iv = null;
    target.holderPlayerHomeVoiceLl = null;
    target.holderPlayerHomeVoiceNoticeLl = null;
    target.holder_player_home_voice_notice_tv = null;
    target.holder_player_home_recyclerView_noData_tv = null;
    target.holder_player_home_recyclerView_rl = null;
    target.holder_player_home_recyclerView_divided_line = null;
    target.player_home_intimacy = null;
    target.holder_player_home_comment_tv = null;

    // Listeners are removed from the views themselves, because each anonymous listener captures
    // target and would otherwise keep the holder reachable from the view tree.
    sendTrendsClickView.setOnClickListener(null);
    sendTrendsClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    sendMsgClickView.setOnClickListener(null);
    sendMsgClickView = null;
    voiceNoticeClickView.setOnClickListener(null);
    voiceNoticeClickView = null;
    intimacyClickView.setOnClickListener(null);
    intimacyClickView = null;
    friendLlClickView.setOnClickListener(null);
    friendLlClickView = null;
    fansLlClickView.setOnClickListener(null);
    fansLlClickView = null;
    voicePlayClickView.setOnClickListener(null);
    voicePlayClickView = null;
    voiceRetakeClickView.setOnClickListener(null);
    voiceRetakeClickView = null;

    // Nulling target last is what makes a repeated unbind() hit the check at the top.
    this.target = null;
  }
}
