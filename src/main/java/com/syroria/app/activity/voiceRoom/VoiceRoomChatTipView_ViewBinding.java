package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the tip text view. The id is required, so binding throws if the layout lacks it.
 */
public class VoiceRoomChatTipView_ViewBinding<T extends VoiceRoomChatTipView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomChatTipView_ViewBinding(T target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_chat_tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTxt = null;
  }
}
