package com.syroria.app.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Fills the dialog's confirm button from its layout.
 */
public class WithdrawWxAuthDialog_ViewBinding<T extends WithdrawWxAuthDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawWxAuthDialog_ViewBinding(T target, View source) {
    this.target = target;
    target.dialogConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'dialogConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogConfirmBtn = null;

    this.target = null;
  }
}
