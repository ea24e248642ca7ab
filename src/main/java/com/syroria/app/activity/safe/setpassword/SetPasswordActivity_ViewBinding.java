/*
 * Binds SetPasswordActivity's two input fields and its commit button from the given root view and
 * routes commit clicks to onViewClicked. Lookups fail if a view is absent or of the wrong type.
 * The clicked view is kept so unbind can detach its listener, clear the three fields and drop the
 * target, which allows exactly one unbind per binding.
 */
package com.syroria.app.activity.safe.setpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131298642;

  @UiThread
  public SetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.safeSetpasswordNewEt = Utils.findRequiredViewAsType(source, R.id.safe_setpassword_new_et, "field 'safeSetpasswordNewEt'", ClearEditText.class);
    target.safeSetpasswordConfirmEt = Utils.findRequiredViewAsType(source, R.id.safe_setpassword_confirm_et, "field 'safeSetpasswordConfirmEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.safe_setpassword_commit_tv, "field 'safeSetpasswordCommitTv' and method 'onViewClicked'");
    target.safeSetpasswordCommitTv = Utils.castView(view, R.id.safe_setpassword_commit_tv, "field 'safeSetpasswordCommitTv'", TextView.class);
    view2131298642 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks triggers one
    // onViewClicked.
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
    // Throws on a second unbind, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.safeSetpasswordNewEt = null;
    target.safeSetpasswordConfirmEt = null;
    target.safeSetpasswordCommitTv = null;

    // Detaching the listener releases the view's indirect reference to the activity.
    view2131298642.setOnClickListener(null);
    view2131298642 = null;

    this.target = null;
  }
}
