/*
 * Finds the item parent layout and the line view under a list row's root and stores them on an
 * adapter Holder. unbind nulls both fields and the target, and throws if it runs a second time.
 */
package com.syroria.app.activity.beautifulVoice.detail232;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BeautifulVoiceDetailListAdapter$Holder_ViewBinding<T extends BeautifulVoiceDetailListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public BeautifulVoiceDetailListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout lacking either id fails at construction, with the
    // quoted field named in the message.
    target.beautifulVoiceItemParent = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_item_parent, "field 'beautifulVoiceItemParent'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.beautifulVoiceItemParent = null;
    target.line = null;

    this.target = null;
  }
}
