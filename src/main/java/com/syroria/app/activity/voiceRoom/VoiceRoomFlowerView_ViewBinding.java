package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the layout the flower tips are added to. The id is required, so binding throws if the layout lacks it.
 */
public class VoiceRoomFlowerView_ViewBinding<T extends VoiceRoomFlowerView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomFlowerView_ViewBinding(T target, View source) {
    this.target = target;

    target.flowerLayout = Utils.findRequiredViewAsType(source, R.id.flower_layout, "field 'flowerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowerLayout = null;
  }
}
