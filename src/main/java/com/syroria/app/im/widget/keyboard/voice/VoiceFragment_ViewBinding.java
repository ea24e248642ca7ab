/*
 * Binds and releases VoiceFragment's four view fields by resource id. The constructor looks up
 * each view in source and assigns it to the target, failing if a view is missing or has the wrong
 * type. unbind sets those fields and the stored target to null, so each binding can be released
 * only once.
 */
package com.syroria.app.im.widget.keyboard.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.im.widget.WaveRippleImageView;

public class VoiceFragment_ViewBinding<T extends VoiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.waveImg = Utils.findRequiredViewAsType(source, R.id.ripple_view, "field 'waveImg'", WaveRippleImageView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timerTv'", TextView.class);
    target.maxTimeTv = Utils.findRequiredViewAsType(source, R.id.max_time_tv, "field 'maxTimeTv'", TextView.class);
    target.voiceDesTv = Utils.findRequiredViewAsType(source, R.id.board_voice_des_tv, "field 'voiceDesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.waveImg = null;
    target.timerTv = null;
    target.maxTimeTv = null;
    target.voiceDesTv = null;

    this.target = null;
  }
}
