/*
 * Butter Knife binder for IMRightVoicePlayView. It finds the three views by id in source and
 * stores them on the target, throwing IllegalStateException when an id is missing or a type
 * differs. unbind sets them to null and clears target, so a second unbind throws.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IMRightVoicePlayView_ViewBinding<T extends IMRightVoicePlayView> implements Unbinder {
  protected T target;

  @UiThread
  public IMRightVoicePlayView_ViewBinding(T target, View source) {
    this.target = target;

    target.voiceTimeTv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voiceTimeTv'", TextView.class);
    target.voicePlayIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'voicePlayIv'", ImageView.class);
    target.voiceLl = Utils.findRequiredViewAsType(source, R.id.voice_ll, "field 'voiceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceTimeTv = null;
    target.voicePlayIv = null;
    target.voiceLl = null;

    // Clearing target last is what makes the check above reject a repeated call.
    this.target = null;
  }
}
