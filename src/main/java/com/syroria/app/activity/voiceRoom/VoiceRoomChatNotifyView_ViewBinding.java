/*
 * Assigns the notice view's avatar and name fields from the source view by id and type, and nulls
 * them in unbind, which throws if run twice.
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

public class VoiceRoomChatNotifyView_ViewBinding<T extends  VoiceRoomChatNotifyView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomChatNotifyView_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a missing id, or a view that is not an
    // ImageView or TextView, fails construction.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.voice_room_chat_notify_head_img, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_chat_notify_name_txt, "field 'nameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.nameTxt = null;

    this.target = null;
  }
}
