/*
 * Butter Knife binding that fills the four switch fields of the settings screen from its inflated
 * view and clears them on unbind. It must run before init reads those fields, and unbind may be
 * called only once.
 */
package com.syroria.app.activity.notitySetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.SwitchButton;

public class NotifySettingActivity_ViewBinding<T extends NotifySettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotifySettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or is not a SwitchButton, so the layout
    // must contain all four switches.
    target.voiceSettingBtn = Utils.findRequiredViewAsType(source, R.id.voice_setting_btn, "field 'voiceSettingBtn'", SwitchButton.class);
    target.vibrateSettingBtn = Utils.findRequiredViewAsType(source, R.id.vibrate_setting_btn, "field 'vibrateSettingBtn'", SwitchButton.class);
    target.trendsSettingBtn = Utils.findRequiredViewAsType(source, R.id.trends_setting_btn, "field 'trendsSettingBtn'", SwitchButton.class);
    target.chatSettingBtn = Utils.findRequiredViewAsType(source, R.id.chat_setting_btn, "field 'chatSettingBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceSettingBtn = null;
    target.vibrateSettingBtn = null;
    target.trendsSettingBtn = null;
    target.chatSettingBtn = null;

    this.target = null;
  }
}
