/*
 * Routes clicks on the delete and cancel views of a UserCardClickDialog to its
 * onViewClicked(View), passing the clicked view so it can switch on the id. unbind detaches both
 * listeners and throws if called again.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class UserCardClickDialog_ViewBinding<T extends UserCardClickDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View view2131296879;

  private View view2131296878;

  @UiThread
  public UserCardClickDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from source. Both views use debounced listeners, so a fast
    // double tap reaches the handler once.
    view2131296879 = Utils.findRequiredView(source, R.id.dialog_userCard_delete_tv, "method 'onViewClicked'");
    view2131296879.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296878 = Utils.findRequiredView(source, R.id.dialog_userCard_cancel, "method 'onViewClicked'");
    view2131296878.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
