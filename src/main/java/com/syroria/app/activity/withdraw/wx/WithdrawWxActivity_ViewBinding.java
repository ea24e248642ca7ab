/*
 * Links the activity's annotated fields to views found by ID under the source view and routes
 * withdraw-button clicks to onViewClicked. The constructor must run after the layout is inflated.
 * unbind reverses every step and may be called once.
 */
package com.syroria.app.activity.withdraw.wx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.NoScrollGridView;

public class WithdrawWxActivity_ViewBinding<T extends WithdrawWxActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view2131299311;

  @UiThread
  public WithdrawWxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, so a layout
    // change shows up here and not as a later null.
    target.withdrawGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_grid_view, "field 'withdrawGridView'", NoScrollGridView.class);
    target.withdrawCoinTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_coin_txt, "field 'withdrawCoinTxt'", TextView.class);
    target.withdrawWebView = Utils.findRequiredViewAsType(source, R.id.withdraw_web_view, "field 'withdrawWebView'", WebView.class);
    // The button is looked up untyped first because the same view is needed both as the field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onViewClicked'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    view2131299311 = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.withdrawAlipayTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_txt, "field 'withdrawAlipayTxt'", TextView.class);
    target.withdrawJfbTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_jfb_txt, "field 'withdrawJfbTxt'", TextView.class);
    target.incomeDetailLayout = Utils.findRequiredViewAsType(source, R.id.income_detail_layout, "field 'incomeDetailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawGridView = null;
    target.withdrawCoinTxt = null;
    target.withdrawWebView = null;
    target.withdrawBtn = null;
    target.withdrawAlipayTxt = null;
    target.withdrawJfbTxt = null;
    target.incomeDetailLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131299311.setOnClickListener(null);
    view2131299311 = null;

    this.target = null;
  }
}
