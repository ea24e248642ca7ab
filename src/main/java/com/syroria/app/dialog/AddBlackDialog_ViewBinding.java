/*
 * Wires AddBlackDialog's cancel and confirm views to its onViewClicked method and undoes that
 * wiring on unbind. The constructor needs the dialog's content view to exist already, because both
 * lookups are required. unbind may succeed only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class AddBlackDialog_ViewBinding<T extends AddBlackDialog> implements Unbinder {
  protected T target;

  private View view2131296772;

  private View view2131296773;

  @UiThread
  public AddBlackDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the binding in
    // that error. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dialog_add_black_cancel, "method 'onViewClicked'");
    view2131296772 = view;
    // DebouncingOnClickListener ignores clicks arriving while an earlier one is still being
    // handled, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_add_black_confirm, "method 'onViewClicked'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;

    this.target = null;
  }
}
