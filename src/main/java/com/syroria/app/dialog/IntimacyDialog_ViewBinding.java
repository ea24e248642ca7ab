/*
 * Wires IntimacyDialog's cancel and confirm buttons to its shared onViewClicked handler, passing
 * the clicked view so the handler can switch on its id. unbind removes both listeners and rejects
 * a repeated call.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IntimacyDialog_ViewBinding<T extends IntimacyDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the cancel button's listener.
   */
  private View view2131296776;

  /**
   * Kept only so that unbind can clear the confirm button's listener.
   */
  private View view2131296783;

  @UiThread
  public IntimacyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "method 'onViewClicked'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use for this binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;

    this.target = null;
  }
}
