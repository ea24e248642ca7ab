package com.syroria.app.helper.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class OpenPermissionTipDialog_ViewBinding<T extends OpenPermissionTipDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OpenPermissionTipDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_open_permission_tip_txt, "field 'tipTxt'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_open_permission_confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipTxt = null;
    target.confirmBtn = null;

    this.target = null;
  }
}
