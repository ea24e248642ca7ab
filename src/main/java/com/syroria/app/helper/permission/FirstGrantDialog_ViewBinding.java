package com.syroria.app.helper.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FirstGrantDialog_ViewBinding<T extends FirstGrantDialog> implements Unbinder {
  protected T target;

  @UiThread
  public FirstGrantDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.listLl = Utils.findRequiredViewAsType(source, R.id.dialog_first_grant_list_ll, "field 'listLl'", LinearLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_first_grant_confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listLl = null;
    target.confirmBtn = null;

    this.target = null;
  }
}
