/*
 * Sets IntimateView's text view and sliding panel from required lookups by id, failing during
 * construction if either id is missing. unbind nulls both fields; a second call throws because
 * target is cleared by the first.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IntimateView_ViewBinding<T extends IntimateView> implements Unbinder {
  protected T target;

  @UiThread
  public IntimateView_ViewBinding(T target, View source) {
    this.target = target;

    target.intimateTv = Utils.findRequiredViewAsType(source, R.id.intimate_tv, "field 'intimateTv'", TextView.class);
    target.anim_ll = Utils.findRequiredViewAsType(source, R.id.anim_ll, "field 'anim_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.intimateTv = null;
    target.anim_ll = null;

    this.target = null;
  }
}
