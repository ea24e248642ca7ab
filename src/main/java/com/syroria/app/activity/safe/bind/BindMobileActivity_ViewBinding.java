/*
 * Connects BindMobileActivity to its layout. The constructor finds the two inputs and two buttons
 * by id under source, casts each to its field type and stores it on the target. Both buttons get
 * debouncing click listeners that call onViewClicked with the tapped view, which then switches on
 * its id. unbind nulls the four fields, detaches both listeners and drops the target, so calling
 * it twice throws IllegalStateException.
 */
package com.syroria.app.activity.safe.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the get-code listener; view2131298632 holds the commit button for
   * the same reason.
   */
  private View view2131298633;

  private View view2131298632;

  @UiThread
  public BindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with the quoted description if the id is absent or the
    // view has another type.
    target.safeBindMobilePhoneNumbEt = Utils.findRequiredViewAsType(source, R.id.safe_bind_mobile_phoneNumb_et, "field 'safeBindMobilePhoneNumbEt'", EditText.class);
    target.safeBindMobileCheckCodeEt = Utils.findRequiredViewAsType(source, R.id.safe_bind_mobile_checkCode_et, "field 'safeBindMobileCheckCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.safe_bind_mobile_getCode_tv, "field 'safeBindMobileGetCodeTv' and method 'onViewClicked'");
    target.safeBindMobileGetCodeTv = Utils.castView(view, R.id.safe_bind_mobile_getCode_tv, "field 'safeBindMobileGetCodeTv'", TextView.class);
    view2131298633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_bind_mobile_commit_tv, "field 'safeBindMobileCommitTv' and method 'onViewClicked'");
    target.safeBindMobileCommitTv = Utils.castView(view, R.id.safe_bind_mobile_commit_tv, "field 'safeBindMobileCommitTv'", TextView.class);
    view2131298632 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.safeBindMobilePhoneNumbEt = null;
    target.safeBindMobileCheckCodeEt = null;
    target.safeBindMobileGetCodeTv = null;
    target.safeBindMobileCommitTv = null;

    view2131298633.setOnClickListener(null);
    view2131298633 = null;
    view2131298632.setOnClickListener(null);
    view2131298632 = null;

    this.target = null;
  }
}
