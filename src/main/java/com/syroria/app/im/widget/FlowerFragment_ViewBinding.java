/*
 * Binds FlowerFragment's single IMFlowerView field from a root view and clears it in unbind. The
 * lookup fails with an error naming flowerView if the id is missing or the view is of another
 * type.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.im.widget.flower.IMFlowerView;

public class FlowerFragment_ViewBinding<T extends FlowerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlowerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.flowerView = Utils.findRequiredViewAsType(source, R.id.flower_view, "field 'flowerView'", IMFlowerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowerView = null;

    this.target = null;
  }
}
