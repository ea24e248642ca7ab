/*
 * Binds VoiceRoomOwnerView's avatar, nickname and ripple fields to views found by id in the given
 * source, and unbind clears them again.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomOwnerView_ViewBinding<T extends VoiceRoomOwnerView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomOwnerView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts. It fails with the quoted field name if the
    // id is missing or the view has another type.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.voice_room_owner_head_img, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_owner_nickname_txt, "field 'nameTxt'", TextView.class);
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.voice_room_owner_ripple_view, "field 'rippleView'", VoiceRoomRippleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.nameTxt = null;
    target.rippleView = null;

    this.target = null;
  }
}
