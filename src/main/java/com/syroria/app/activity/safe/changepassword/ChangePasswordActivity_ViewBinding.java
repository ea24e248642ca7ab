/*
 * Binds ChangePasswordActivity's annotated fields to views found under the given root and routes
 * clicks on the commit button to onViewClicked. The constructor looks up the four views, failing
 * if one is absent or of another type. It keeps the clicked view so unbind can detach its listener
 * later. unbind clears every bound field and the listener, then drops the target, so it can run
 * only once per binding.
 */
package com.syroria.app.activity.safe.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View view2131298636;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.safeChangepasswordOldEt = Utils.findRequiredViewAsType(source, R.id.safe_changepassword_old_et, "field 'safeChangepasswordOldEt'", ClearEditText.class);
    target.safeChangepasswordNewEt = Utils.findRequiredViewAsType(source, R.id.safe_changepassword_new_et, "field 'safeChangepasswordNewEt'", ClearEditText.class);
    target.safeChangepasswordConfirmEt = Utils.findRequiredViewAsType(source, R.id.safe_changepassword_confirm_et, "field 'safeChangepasswordConfirmEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.safe_changepassword_commit_tv, "field 'safeChangepasswordCommitTv' and method 'onViewClicked'");
    target.safeChangepasswordCommitTv = Utils.castView(view, R.id.safe_changepassword_commit_tv, "field 'safeChangepasswordCommitTv'", TextView.class);
    view2131298636 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, which
    // limits duplicate submissions from rapid taps.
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
    // A second call finds the target already cleared and throws, instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.safeChangepasswordOldEt = null;
    target.safeChangepasswordNewEt = null;
    target.safeChangepasswordConfirmEt = null;
    target.safeChangepasswordCommitTv = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view2131298636.setOnClickListener(null);
    view2131298636 = null;

    this.target = null;
  }
}
