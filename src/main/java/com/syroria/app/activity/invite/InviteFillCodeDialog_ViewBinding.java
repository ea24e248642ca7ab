/*
 * Fills the dialog's edit field, confirm button and message text from their ids in the dialog's
 * view. It throws if any of them is missing or of the wrong type. unbind nulls all three fields
 * and then the target itself.
 */
package com.syroria.app.activity.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class InviteFillCodeDialog_ViewBinding<T extends InviteFillCodeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFillCodeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogInviteFillCodeEdit = Utils.findRequiredViewAsType(source, R.id.dialog_invite_fill_code_edit, "field 'dialogInviteFillCodeEdit'", EditText.class);
    target.dialogInviteFillCodeConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_invite_fill_code_confirm_btn, "field 'dialogInviteFillCodeConfirmBtn'", Button.class);
    target.dialogInviteFillCodeMsgTxt = Utils.findRequiredViewAsType(source, R.id.dialog_invite_fill_code_msg_txt, "field 'dialogInviteFillCodeMsgTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogInviteFillCodeEdit = null;
    target.dialogInviteFillCodeConfirmBtn = null;
    target.dialogInviteFillCodeMsgTxt = null;

    this.target = null;
  }
}
