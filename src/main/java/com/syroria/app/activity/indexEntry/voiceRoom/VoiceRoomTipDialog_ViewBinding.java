/*
 * Generated ButterKnife binder that fills the four view fields of VoiceRoomTipDialog from a source
 * view and clears them again on unbind. The constructor must run before the dialog touches its
 * views.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomTipDialog_ViewBinding<T extends VoiceRoomTipDialog> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomTipDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // source view.
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.dilaog_voice_room_tip_txt, "field 'tipTxt'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_confirm_btn, "field 'confirmBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_cancel_btn, "field 'cancelBtn'", Button.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.dividerView = Utils.findRequiredView(source, R.id.dialog_voice_room_divider, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipTxt = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
    target.dividerView = null;

    this.target = null;
  }
}
