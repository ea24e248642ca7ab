/*
 * Links SignDialog's star and coin views and its tap handler to views found under a given root,
 * and clears those links in unbind.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SignDialog_ViewBinding<T extends SignDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View view2131298783;

  @UiThread
  public SignDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.dialogSignStar = Utils.findRequiredViewAsType(source, R.id.dialog_sign_star, "field 'dialogSignStar'", ImageView.class);
    target.dialogSignCoin = Utils.findRequiredViewAsType(source, R.id.dialog_sign_coin, "field 'dialogSignCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_success_rl, "method 'onViewClicked'");
    view2131298783 = view;
    // DebouncingOnClickListener drops taps that follow too closely, so quick repeated taps call
    // onViewClicked once.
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
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogSignStar = null;
    target.dialogSignCoin = null;

    view2131298783.setOnClickListener(null);
    view2131298783 = null;

    this.target = null;
  }
}
