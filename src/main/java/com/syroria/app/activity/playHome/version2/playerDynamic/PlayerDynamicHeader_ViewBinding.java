package com.syroria.app.activity.playHome.version2.playerDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the header's total count text.
 */
public class PlayerDynamicHeader_ViewBinding<T extends PlayerDynamicHeader> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerDynamicHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.dynamic_total_num_text, "field 'totalNumTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalNumTextView = null;

    this.target = null;
  }
}
