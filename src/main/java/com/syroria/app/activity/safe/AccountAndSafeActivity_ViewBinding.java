/*
 * Connects AccountAndSafeActivity to its layout. The constructor finds each required view by id
 * under source, casts it to the field's type and stores it on the target. It also gives the two
 * row views debouncing click listeners that call the matching handler. unbind reverses this: it
 * nulls the target's fields, detaches both listeners and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.syroria.app.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class AccountAndSafeActivity_ViewBinding<T extends AccountAndSafeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bind-mobile row so unbind can remove its listener; view2131298640 does the same for
   * the password row.
   */
  private View view2131298629;

  private View view2131298640;

  @UiThread
  public AccountAndSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without this row cannot be bound.
    view = Utils.findRequiredView(source, R.id.safe_bind_mobile, "field 'safeBindMobile' and method 'onSafeBindMobileClicked'");
    target.safeBindMobile = Utils.castView(view, R.id.safe_bind_mobile, "field 'safeBindMobile'", RelativeLayout.class);
    view2131298629 = view;
    // The debouncing listener passes a tap to the handler but drops taps that follow the previous
    // one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeBindMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_edit_pass_word, "field 'safeEditPassWord' and method 'onSafeEditPassWordClicked'");
    target.safeEditPassWord = Utils.castView(view, R.id.safe_edit_pass_word, "field 'safeEditPassWord'", RelativeLayout.class);
    view2131298640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeEditPassWordClicked();
      }
    });
    target.safeBindMobileTv = Utils.findRequiredViewAsType(source, R.id.safe_bind_mobile_tv, "field 'safeBindMobileTv'", TextView.class);
    target.safeEditPassWordTv = Utils.findRequiredViewAsType(source, R.id.safe_edit_pass_word_tv, "field 'safeEditPassWordTv'", TextView.class);
    target.safeBindMobileArrowIv = Utils.findRequiredViewAsType(source, R.id.safe_bind_mobile_arrow_iv, "field 'safeBindMobileArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.safeBindMobile = null;
    target.safeEditPassWord = null;
    target.safeBindMobileTv = null;
    target.safeEditPassWordTv = null;
    target.safeBindMobileArrowIv = null;

    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298640.setOnClickListener(null);
    view2131298640 = null;

    this.target = null;
  }
}
