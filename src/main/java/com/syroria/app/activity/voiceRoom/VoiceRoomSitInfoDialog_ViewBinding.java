/*
 * Connects the seat info dialog's fields to the views in its layout and sends clicks on six of
 * those views to the dialog's handler methods; unbind later reverses all of it. The constructor
 * looks up each view by id under source and casts it where the field needs a typed view. It keeps
 * the six clickable views in private fields so that unbind can detach their listeners. unbind can
 * run only once per binding, because it clears target and a second call finds it null.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomSitInfoDialog_ViewBinding<T extends VoiceRoomSitInfoDialog> implements Unbinder {
  /**
   * The dialog being bound; it is set in the constructor and nulled at the end of unbind, and that
   * null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners, since the
   * dialog's fields are cleared first.
   */
  private View headImgClickView;

  private View flowerTxtClickView;

  private View addFriendClickView;

  private View forceStandClickView;

  private View muteClickView;

  private View standClickView;

  @UiThread
  public VoiceRoomSitInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from source, and it puts this description string in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_head_img, "field 'headImg' and method 'headImg'");
    target.headImg = Utils.castView(view, R.id.dialog_voice_room_sit_head_img, "field 'headImg'", ImageView.class);
    headImgClickView = view;
    // The ButterKnife debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a fast double tap calls headImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headImg();
      }
    });
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_nickname_txt, "field 'nicknameTxt'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_sex_img, "field 'sexImg'", ImageView.class);
    target.pcsTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_pcs_txt, "field 'pcsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_flower_txt, "field 'flowerTxt' and method 'flowerTxt'");
    target.flowerTxt = Utils.castView(view, R.id.dialog_voice_room_sit_flower_txt, "field 'flowerTxt'", TextView.class);
    flowerTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flowerTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_add_friend_txt, "field 'addFridendTxt' and method 'addFridendTxt'");
    target.addFridendTxt = Utils.castView(view, R.id.dialog_voice_room_sit_add_friend_txt, "field 'addFridendTxt'", TextView.class);
    addFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFridendTxt();
      }
    });
    target.dividerView = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_divider_view, "field 'dividerView'");
    // Assigned without castView, so forceStandView is a plain View; its text child is bound on its
    // own a few lines below.
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_force_stand_layout, "field 'forceStandView' and method 'forceStandTxt'");
    target.forceStandView = view;
    forceStandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forceStandTxt();
      }
    });
    target.forceStandTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_force_stand_txt, "field 'forceStandTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_mute_layout, "field 'muteView' and method 'muteBtn'");
    target.muteView = view;
    muteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteBtn();
      }
    });
    target.muteImg = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_mute_img, "field 'muteImg'", ImageView.class);
    target.muteTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_mute_txt, "field 'muteTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_stand_layout, "field 'standView' and method 'standBtn'");
    target.standView = view;
    standClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.standBtn();
      }
    });
    target.standTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_stand_txt, "field 'standTxt'", TextView.class);
    target.operLayout = Utils.findRequiredView(source, R.id.dialog_voice_room_oper_layout, "field 'operLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here rather than dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the dialog's references to every bound view, including the non-clickable ones.
    target.headImg = null;
    target.nicknameTxt = null;
    target.sexImg = null;
    target.pcsTxt = null;
    target.flowerTxt = null;
    target.addFridendTxt = null;
    target.dividerView = null;
    target.forceStandView = null;
    target.forceStandTxt = null;
    target.muteView = null;
    target.muteImg = null;
    target.muteTxt = null;
    target.standView = null;
    target.standTxt = null;
    target.operLayout = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the dialog reachable.
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    flowerTxtClickView.setOnClickListener(null);
    flowerTxtClickView = null;
    addFriendClickView.setOnClickListener(null);
    addFriendClickView = null;
    forceStandClickView.setOnClickListener(null);
    forceStandClickView = null;
    muteClickView.setOnClickListener(null);
    muteClickView = null;
    standClickView.setOnClickListener(null);
    standClickView = null;

    // Cleared last so that the guard above rejects any later unbind.
    this.target = null;
  }
}
