/*
 * Connects the user-info screen's layout to fields of UserInfoActivity and sends taps on twelve
 * clickable views to the activity's handler methods. The constructor looks up each view under the
 * given root and writes it into the target's fields. For each clickable view it also stores the
 * view in one of the numbered fields and sets a listener that calls back into the same target.
 * unbind reverses this: it clears the target's fields, removes every listener it set, and drops
 * the target, so it can only succeed once per instance.
 */
package com.syroria.app.activity.userInfo;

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
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.SwitchButton;
import com.syroria.app.widget.UserInfoCardRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding object for one activity instance; the type parameter lets a subclass of UserInfoActivity
 * reuse it. The fields it writes must be visible to this package.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * The numbered View fields keep only the views that got a click listener, so unbind can call
   * setOnClickListener(null) on exactly those views.
   */
  private View view2131299033;

  private View view2131299038;

  private View view2131299043;

  private View view2131299036;

  private View view2131299039;

  private View view2131299034;

  private View view2131299031;

  private View view2131299027;

  private View view2131299047;

  private View view2131299049;

  private View view2131299048;

  private View view2131299041;

  /**
   * Must run on the UI thread once the layout under source has been inflated. Any missing id or
   * wrong view type throws before the remaining fields are set, which leaves the target only
   * partly bound.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. After each step its value is copied into the
    // matching numbered field.
    View view;
    // findRequiredView throws if the id is not under source. The description string appears only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.user_info_iv, "field 'userInfoIv' and method 'chooseAvatar'");
    // castView checks that the view found above is a RoundedImageView and throws if it is not.
    target.userInfoIv = Utils.castView(view, R.id.user_info_iv, "field 'userInfoIv'", RoundedImageView.class);
    // Stored so that unbind can detach the listener set below.
    view2131299033 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. The callback reads
    // the final target captured here, not the field, so it still works while that field is being
    // cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar();
      }
    });
    // findRequiredViewAsType does lookup and type check in one call. It is used for views that
    // need no listener, so nothing is stored for unbind.
    target.userInfoAvatarRl = Utils.findRequiredViewAsType(source, R.id.user_info_avatar_rl, "field 'userInfoAvatarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info_uid_rl, "field 'userInfoUidRl' and method 'onUserInfoUidRlClicked'");
    target.userInfoUidRl = Utils.castView(view, R.id.user_info_uid_rl, "field 'userInfoUidRl'", RelativeLayout.class);
    view2131299043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoUidRlClicked();
      }
    });
    target.arrowNick = Utils.findRequiredViewAsType(source, R.id.arrow_nick, "field 'arrowNick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_nick_rl, "field 'userInfoNickRl' and method 'onUserInfoNickRlClicked'");
    target.userInfoNickRl = Utils.castView(view, R.id.user_info_nick_rl, "field 'userInfoNickRl'", RelativeLayout.class);
    view2131299036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoNickRlClicked();
      }
    });
    target.arrowSex = Utils.findRequiredViewAsType(source, R.id.arrow_sex, "field 'arrowSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_sex_rl, "field 'userInfoSexRl' and method 'onUserInfoSexRlClicked'");
    target.userInfoSexRl = Utils.castView(view, R.id.user_info_sex_rl, "field 'userInfoSexRl'", RelativeLayout.class);
    view2131299039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoSexRlClicked();
      }
    });
    target.arrowLocation = Utils.findRequiredViewAsType(source, R.id.arrow_location, "field 'arrowLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_location_rl, "field 'userInfoLocationRl' and method 'onUserInfoLocationRlClicked'");
    // This one is cast to LinearLayout, not RelativeLayout. The activity's field type has to
    // match, or castView throws.
    target.userInfoLocationRl = Utils.castView(view, R.id.user_info_location_rl, "field 'userInfoLocationRl'", LinearLayout.class);
    view2131299034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoLocationRlClicked();
      }
    });
    target.userInfoUidTv = Utils.findRequiredViewAsType(source, R.id.user_info_uid_tv, "field 'userInfoUidTv'", TextView.class);
    target.userInfoNickTv = Utils.findRequiredViewAsType(source, R.id.user_info_nick_tv, "field 'userInfoNickTv'", TextView.class);
    target.userInfoSexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'userInfoSexTv'", TextView.class);
    target.user_info_birthday_tv = Utils.findRequiredViewAsType(source, R.id.user_info_birthday_tv, "field 'user_info_birthday_tv'", TextView.class);
    target.userInfoLocationTv = Utils.findRequiredViewAsType(source, R.id.user_info_location_tv, "field 'userInfoLocationTv'", TextView.class);
    target.userInfoIdTv = Utils.findRequiredViewAsType(source, R.id.user_info_id_tv, "field 'userInfoIdTv'", TextView.class);
    target.post_trends_recycle_view = Utils.findRequiredViewAsType(source, R.id.userInfo_post_trends_recycle_view, "field 'post_trends_recycle_view'", UserInfoCardRecycleView.class);
    // Bound without a type check, so the target field receives a plain View.
    target.userInfo_card_add_tips = Utils.findRequiredView(source, R.id.userInfo_card_add_tips, "field 'userInfo_card_add_tips'");
    target.userInfo_card_tips = Utils.findRequiredViewAsType(source, R.id.userInfo_card_tips, "field 'userInfo_card_tips'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.comBatSwitchButton = Utils.findRequiredViewAsType(source, R.id.combat_switch, "field 'comBatSwitchButton'", SwitchButton.class);
    target.signtureTv = Utils.findRequiredViewAsType(source, R.id.user_info_signature_tv, "field 'signtureTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_qr_code_rl, "field 'qrCodeRl' and method 'onQRCodeClicked'");
    target.qrCodeRl = Utils.castView(view, R.id.user_info_qr_code_rl, "field 'qrCodeRl'", RelativeLayout.class);
    view2131299038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRCodeClicked();
      }
    });
    target.arrowId = Utils.findRequiredViewAsType(source, R.id.arrow_id, "field 'arrowId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_id_rl, "field 'userInfoIdRl' and method 'onViewClicked'");
    target.userInfoIdRl = Utils.castView(view, R.id.user_info_id_rl, "field 'userInfoIdRl'", RelativeLayout.class);
    view2131299031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.arrowBirthday = Utils.findRequiredViewAsType(source, R.id.arrow_birthday, "field 'arrowBirthday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_birthday_rl, "field 'userInfoBirthdayRl' and method 'setBirthday'");
    target.userInfoBirthdayRl = Utils.castView(view, R.id.user_info_birthday_rl, "field 'userInfoBirthdayRl'", RelativeLayout.class);
    view2131299027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirthday();
      }
    });
    target.voiceDesTv = Utils.findRequiredViewAsType(source, R.id.voice_des_tv, "field 'voiceDesTv'", TextView.class);
    target.playerInfoVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.player_info_voice_time_tv, "field 'playerInfoVoiceTimeTv'", TextView.class);
    // The voice row, its text and its container each call onViewClicked with the tapped view as
    // the argument. That argument is how one handler serves all three.
    view = Utils.findRequiredView(source, R.id.user_info_voice_ll, "field 'userInfoVoiceLl' and method 'onViewClicked'");
    target.userInfoVoiceLl = Utils.castView(view, R.id.user_info_voice_ll, "field 'userInfoVoiceLl'", LinearLayout.class);
    view2131299047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_voice_tv, "field 'userInfoVoiceTv' and method 'onViewClicked'");
    target.userInfoVoiceTv = Utils.castView(view, R.id.user_info_voice_tv, "field 'userInfoVoiceTv'", TextView.class);
    view2131299049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrowVoice = Utils.findRequiredViewAsType(source, R.id.arrow_voice, "field 'arrowVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_voice_rl, "field 'userInfoVoiceRl' and method 'onViewClicked'");
    target.userInfoVoiceRl = Utils.castView(view, R.id.user_info_voice_rl, "field 'userInfoVoiceRl'", RelativeLayout.class);
    view2131299048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.sigature = Utils.findRequiredViewAsType(source, R.id.sigature, "field 'sigature'", TextView.class);
    target.signatureBirthday = Utils.findRequiredViewAsType(source, R.id.signature_birthday, "field 'signatureBirthday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_signature_rl, "field 'userInfoSignatureRl' and method 'onUserInfoSignatureRlClicked'");
    target.userInfoSignatureRl = Utils.castView(view, R.id.user_info_signature_rl, "field 'userInfoSignatureRl'", RelativeLayout.class);
    view2131299041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoSignatureRlClicked();
      }
    });
    target.userInfoCombatRl = Utils.findRequiredViewAsType(source, R.id.user_info_combat_rl, "field 'userInfoCombatRl'", RelativeLayout.class);
    target.userInfoVoiceIv = Utils.findRequiredViewAsType(source, R.id.user_info_voice_iv, "field 'userInfoVoiceIv'", ImageView.class);
    target.userInfoVoiceAnimIv = Utils.findRequiredViewAsType(source, R.id.user_info_voice_anim_iv, "field 'userInfoVoiceAnimIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity from keeping views after its layout is gone.
    target.userInfoIv = null;
    target.userInfoAvatarRl = null;
    target.userInfoUidRl = null;
    target.arrowNick = null;
    target.userInfoNickRl = null;
    target.arrowSex = null;
    target.userInfoSexRl = null;
    target.arrowLocation = null;
    target.userInfoLocationRl = null;
    target.userInfoUidTv = null;
    target.userInfoNickTv = null;
    target.userInfoSexTv = null;
    target.user_info_birthday_tv = null;
    target.userInfoLocationTv = null;
    target.userInfoIdTv = null;
    target.post_trends_recycle_view = null;
    target.userInfo_card_add_tips = null;
    target.userInfo_card_tips = null;
    target.scrollView = null;
    target.comBatSwitchButton = null;
    target.signtureTv = null;
    target.qrCodeRl = null;
    target.arrowId = null;
    target.userInfoIdRl = null;
    target.arrowBirthday = null;
    target.userInfoBirthdayRl = null;
    target.voiceDesTv = null;
    target.playerInfoVoiceTimeTv = null;
    target.userInfoVoiceLl = null;
    target.userInfoVoiceTv = null;
    target.arrowVoice = null;
    target.userInfoVoiceRl = null;
    target.qrCode = null;
    target.sigature = null;
    target.signatureBirthday = null;
    target.userInfoSignatureRl = null;
    target.userInfoCombatRl = null;
    target.userInfoVoiceIv = null;
    target.userInfoVoiceAnimIv = null;

    // Listeners are detached before the references are dropped. Otherwise a view that outlives
    // this binding would keep calling into the activity.
    view2131299033.setOnClickListener(null);
    view2131299033 = null;
    view2131299043.setOnClickListener(null);
    view2131299043 = null;
    view2131299036.setOnClickListener(null);
    view2131299036 = null;
    view2131299039.setOnClickListener(null);
    view2131299039 = null;
    view2131299034.setOnClickListener(null);
    view2131299034 = null;
    view2131299038.setOnClickListener(null);
    view2131299038 = null;
    view2131299031.setOnClickListener(null);
    view2131299031 = null;
    view2131299027.setOnClickListener(null);
    view2131299027 = null;
    view2131299047.setOnClickListener(null);
    view2131299047 = null;
    view2131299049.setOnClickListener(null);
    view2131299049 = null;
    view2131299048.setOnClickListener(null);
    view2131299048 = null;
    view2131299041.setOnClickListener(null);
    view2131299041 = null;

    // Cleared last, so any later unbind call fails the check at the top.
    this.target = null;
  }
}
