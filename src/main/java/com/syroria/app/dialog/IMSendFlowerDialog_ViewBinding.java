/*
 * Binds the IMSendFlowerDialog fields to views found under the source view and routes
 * cancel-button clicks to the dialog's cancel handler. unbind undoes both, and it can succeed only
 * once per binding instance.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IMSendFlowerDialog_ViewBinding<T extends IMSendFlowerDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancel button so that unbind can remove the click listener attached to it.
   */
  private View view2131296850;

  @UiThread
  public IMSendFlowerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialogSendFlowerNumTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_num_tv, "field 'dialogSendFlowerNumTv'", TextView.class);
    target.dialogSendFlowerDesTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_des_tv, "field 'dialogSendFlowerDesTv'", TextView.class);
    // The cancel view is looked up once and then used both as the typed field and as the click
    // source. The description names the field and the method, so a missing view's error mentions
    // both.
    view = Utils.findRequiredView(source, R.id.dialog_send_flower_cancel, "field 'dialogSendFlowerCancel' and method 'onDialogSendFlowerCancelClicked'");
    target.dialogSendFlowerCancel = Utils.castView(view, R.id.dialog_send_flower_cancel, "field 'dialogSendFlowerCancel'", Button.class);
    view2131296850 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap on cancel reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSendFlowerCancelClicked();
      }
    });
    target.dialogMiddleTv = Utils.findRequiredView(source, R.id.dialog_middle_tv, "field 'dialogMiddleTv'");
    target.dialogSendFlowerConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_confirm, "field 'dialogSendFlowerConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogSendFlowerNumTv = null;
    target.dialogSendFlowerDesTv = null;
    target.dialogSendFlowerCancel = null;
    target.dialogMiddleTv = null;
    target.dialogSendFlowerConfirm = null;

    // Detaching the listener drops the anonymous listener's reference to the dialog.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;

    this.target = null;
  }
}
