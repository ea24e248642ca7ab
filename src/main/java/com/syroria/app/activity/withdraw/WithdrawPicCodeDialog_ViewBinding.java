/*
 * Binds the image-code dialog's five fields to views in its layout and routes taps on the code
 * image to the dialog's onViewClicked. The constructor finds each view by id and fails when one is
 * missing or of the wrong type. It keeps the image view so unbind can remove its click listener
 * before nulling every field and the target.
 */
package com.syroria.app.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class WithdrawPicCodeDialog_ViewBinding<T extends WithdrawPicCodeDialog> implements Unbinder {
  protected T target;

  private View dialogPicCodeImgView;

  @UiThread
  public WithdrawPicCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialogCancelBtn = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
    target.dialogDivider = Utils.findRequiredView(source, R.id.dialog_divider, "field 'dialogDivider'");
    target.dialogConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'dialogConfirmBtn'", Button.class);
    target.dialogEdit = Utils.findRequiredViewAsType(source, R.id.dialog_edit, "field 'dialogEdit'", EditText.class);
    // The image view is fetched once and used for the field, the click listener and the kept
    // reference, so unbind clears the listener on that same view.
    View view = Utils.findRequiredView(source, R.id.dialog_pic_code_img, "field 'dialogPicCodeImg' and method 'onViewClicked'");
    target.dialogPicCodeImg = Utils.castView(view, R.id.dialog_pic_code_img, "field 'dialogPicCodeImg'", ImageView.class);
    dialogPicCodeImgView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, which limits
    // duplicate image requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogCancelBtn = null;
    target.dialogDivider = null;
    target.dialogConfirmBtn = null;
    target.dialogEdit = null;
    target.dialogPicCodeImg = null;

    dialogPicCodeImgView.setOnClickListener(null);
    dialogPicCodeImgView = null;

    this.target = null;
  }
}
