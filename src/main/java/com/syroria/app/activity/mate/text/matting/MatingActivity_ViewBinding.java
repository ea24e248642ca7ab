/*
 * Finds the matting_view widget in the given view and stores it in MatingActivity.mattingView,
 * then clears it on unbind. The target reference is nulled after the first unbind.
 */
package com.syroria.app.activity.mate.text.matting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MatingView;

public class MatingActivity_ViewBinding<T extends MatingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mattingView = Utils.findRequiredViewAsType(source, R.id.matting_view, "field 'mattingView'", MatingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mattingView = null;

    this.target = null;
  }
}
