/*
 * Binds Less8Dialog's confirm text view and routes its debounced clicks to onViewClicked. unbind
 * clears the field, detaches the listener and refuses to run twice.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class Less8Dialog_ViewBinding<T extends Less8Dialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so the listener can be removed during unbind.
   */
  private View view2131296833;

  @UiThread
  public Less8Dialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found first as a plain view, because it serves both as the click source and, after the cast,
    // as the typed field.
    view = Utils.findRequiredView(source, R.id.dialog_lee8_confirm_tv, "field 'dialogLee8ConfirmTv' and method 'onViewClicked'");
    target.dialogLee8ConfirmTv = Utils.castView(view, R.id.dialog_lee8_confirm_tv, "field 'dialogLee8ConfirmTv'", TextView.class);
    view2131296833 = view;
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

    target.dialogLee8ConfirmTv = null;

    view2131296833.setOnClickListener(null);
    view2131296833 = null;

    this.target = null;
  }
}
