/*
 * Binds SwitchButton's switchBtn field to the view with id switch_btn under source and sends its
 * clicks, debounced, to onViewClicked; unbind clears the field and listener, and a second unbind
 * throws IllegalStateException.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SwitchButton_ViewBinding<T extends SwitchButton> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener after switchBtn is cleared.
   */
  private View view2131298859;

  @UiThread
  public SwitchButton_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks switch_btn or it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", ImageView.class);
    view2131298859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchBtn = null;

    view2131298859.setOnClickListener(null);
    view2131298859 = null;

    this.target = null;
  }
}
