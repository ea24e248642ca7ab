package com.syroria.app.helper.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GrantFailedDialog_ViewBinding<T extends GrantFailedDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GrantFailedDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_grant_failed_content_txt, "field 'contentTxt'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.dialog_grant_failed_cancel_btn, "field 'cancelBtn'", Button.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_grant_failed_confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTxt = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    this.target = null;
  }
}
