/*
 * ButterKnife binding for PermissionItemView: the constructor fills itemTxt and desTxt from the
 * source view, and unbind clears them again.
 */
package com.syroria.app.helper.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PermissionItemView_ViewBinding<T extends PermissionItemView> implements Unbinder {
  protected T target;

  @UiThread
  public PermissionItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTxt = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'itemTxt'", TextView.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.des_txt, "field 'desTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTxt = null;
    target.desTxt = null;

    this.target = null;
  }
}
