/*
 * ButterKnife binding for VoiceRoomSettingActivity. The constructor looks up each view by id in
 * source, stores it in the activity's package-private fields and attaches debouncing click
 * listeners that call the matching activity methods. The clickable views are also kept here so
 * unbind can detach their listeners and null the activity's fields; unbind may run only once.
 */
package com.syroria.app.activity.voiceRoom.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomSettingActivity_ViewBinding<T extends VoiceRoomSettingActivity> implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View chatOpenView;

  private View pwdImgView;

  private View pwdLayoutView;

  private View nameLayoutView;

  private View noticeLayoutView;

  @UiThread
  public VoiceRoomSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView methods throw IllegalStateException naming the quoted field when the id
    // is missing from source, so a layout without any of these views fails at bind time.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_setting_name_txt, "field 'nameTxt'", TextView.class);
    target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_setting_notice_txt, "field 'noticeTxt'", TextView.class);
    // The chat icon is both a field and a click target, so it is found once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.voice_room_setting_chat_open_img, "field 'chatOpenTxt' and method 'chatOpenTxt'");
    target.chatOpenTxt = Utils.castView(view, R.id.voice_room_setting_chat_open_img, "field 'chatOpenTxt'", ImageView.class);
    chatOpenView = view;
    // The debouncing listener drops a second click that arrives before the main thread runs its
    // next posted task, so a quick double tap sends one toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatOpenTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_setting_pwd_img, "field 'pwdImg' and method 'pwdTxt'");
    target.pwdImg = Utils.castView(view, R.id.voice_room_setting_pwd_img, "field 'pwdImg'", ImageView.class);
    pwdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_create_pwd_layout, "field 'pwdLayout' and method 'pwdLayout'");
    target.pwdLayout = view;
    pwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdLayout();
      }
    });
    target.pwdTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_setting_pwd_txt, "field 'pwdTxt'", TextView.class);
    // The name and notice rows are only click targets, not fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.voice_room_setting_name_layout, "method 'nameTxt'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nameTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_setting_notice_layout, "method 'noticeTxt'");
    noticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noticeTxt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTxt = null;
    target.noticeTxt = null;
    target.chatOpenTxt = null;
    target.pwdImg = null;
    target.pwdLayout = null;
    target.pwdTxt = null;

    // Listeners are cleared before the references are dropped so the views no longer hold the
    // activity through the anonymous listeners.
    chatOpenView.setOnClickListener(null);
    chatOpenView = null;
    pwdImgView.setOnClickListener(null);
    pwdImgView = null;
    pwdLayoutView.setOnClickListener(null);
    pwdLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    noticeLayoutView.setOnClickListener(null);
    noticeLayoutView = null;

    this.target = null;
  }
}
