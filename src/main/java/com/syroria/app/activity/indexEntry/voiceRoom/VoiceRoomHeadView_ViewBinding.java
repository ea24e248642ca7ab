/*
 * Binds VoiceRoomHeadView's banner field to its layout view by ID and clears it on unbind.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroria.app.R;

public class VoiceRoomHeadView_ViewBinding<T extends VoiceRoomHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout lacks this ID or the view is not a ConvenientBanner.
    target.voiceRoomHeadConvenienBanner = Utils.findRequiredViewAsType(source, R.id.voice_room_head_convenien_banner, "field 'voiceRoomHeadConvenienBanner'", ConvenientBanner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceRoomHeadConvenienBanner = null;

    this.target = null;
  }
}
