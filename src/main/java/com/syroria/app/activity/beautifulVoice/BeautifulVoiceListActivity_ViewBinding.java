package com.syroria.app.activity.beautifulVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the frame the list fragment is put into. The id is required, so binding throws if the layout lacks it.
 */
public class BeautifulVoiceListActivity_ViewBinding<T extends BeautifulVoiceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BeautifulVoiceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
