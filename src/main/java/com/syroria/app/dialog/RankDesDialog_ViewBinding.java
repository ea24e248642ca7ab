/*
 * Wires the confirm button of a RankDesDialog to its onViewClicked through a debounced click
 * listener. The button has no field on the target, so only the view2131296783 reference is kept,
 * and unbind uses it to detach the listener.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class RankDesDialog_ViewBinding<T extends RankDesDialog> implements Unbinder {
  protected T target;

  private View view2131296783;

  @UiThread
  public RankDesDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
