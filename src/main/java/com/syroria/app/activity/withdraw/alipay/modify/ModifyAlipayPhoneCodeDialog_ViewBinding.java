/*
 * Butter Knife binding for ModifyAlipayPhoneCodeDialog: the constructor looks up each required
 * view in source, assigns it to the dialog's fields and routes clicks on both buttons to
 * onViewClicked, and unbind reverses all of this. The two View fields keep the clickable views so
 * their listeners can be cleared later.
 */
package com.syroria.app.activity.withdraw.alipay.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ModifyAlipayPhoneCodeDialog_ViewBinding<T extends ModifyAlipayPhoneCodeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131296838;

  private View view2131296840;

  @UiThread
  public ModifyAlipayPhoneCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws, and the quoted text names the field in the
    // message.
    target.dialogModifyAlipayCodeEdit = Utils.findRequiredViewAsType(source, R.id.dialog_modify_alipay_code_edit, "field 'dialogModifyAlipayCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_modify_alipay_code_btn, "field 'dialogModifyAlipayCodeBtn' and method 'onViewClicked'");
    target.dialogModifyAlipayCodeBtn = Utils.castView(view, R.id.dialog_modify_alipay_code_btn, "field 'dialogModifyAlipayCodeBtn'", Button.class);
    view2131296838 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so fast double taps do not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_modify_alipay_confirm_btn, "field 'dialogModifyAlipayConfirmBtn' and method 'onViewClicked'");
    // The confirm view is cast to TextView to match the field type, even though the resend view is
    // a Button.
    target.dialogModifyAlipayConfirmBtn = Utils.castView(view, R.id.dialog_modify_alipay_confirm_btn, "field 'dialogModifyAlipayConfirmBtn'", TextView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogCodeTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_code_tip_txt, "field 'dialogCodeTipTxt'", TextView.class);
    target.dialogCodeCloseImg = Utils.findRequiredViewAsType(source, R.id.dialog_code_close_img, "field 'dialogCodeCloseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogModifyAlipayCodeEdit = null;
    target.dialogModifyAlipayCodeBtn = null;
    target.dialogModifyAlipayConfirmBtn = null;
    target.dialogCodeTipTxt = null;
    target.dialogCodeCloseImg = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}
