package com.syroria.app.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Fills the dialog's title and confirm button from its layout.
 */
public class WithdrawSuccessDialog_ViewBinding<T extends WithdrawSuccessDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawSuccessDialog_ViewBinding(T target, View source) {
    this.target = target;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.dialogConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'dialogConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTxt = null;
    target.dialogConfirmBtn = null;

    this.target = null;
  }
}
