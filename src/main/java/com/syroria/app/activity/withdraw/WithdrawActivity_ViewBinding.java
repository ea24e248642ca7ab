/*
 * Wires WithdrawActivity's fields to views in its layout and routes taps on the withdraw button to
 * onViewClicked. The constructor looks up every view by id and casts it, so a missing id or a
 * wrong type fails here at bind time instead of at first use. unbind nulls all eight fields,
 * removes the one click listener, and clears target, which makes a second call throw.
 */
package com.syroria.app.activity.withdraw;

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

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View withdrawBtnView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;
        target.withdrawGridView = Utils.findRequiredViewAsType(source, R.id.withdraw_grid_view, "field 'withdrawGridView'", NoScrollGridView.class);
        target.withdrawCoinTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_coin_txt, "field 'withdrawCoinTxt'", TextView.class);
        target.withdrawWebView = Utils.findRequiredViewAsType(source, R.id.withdraw_web_view, "field 'withdrawWebView'", WebView.class);
        View view;
        // The raw view is kept in withdrawBtnView, separately from the cast, because unbind needs
        // it to remove the click listener.
        view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onViewClicked'");
        target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    withdrawBtnView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its reset, so a
    // double tap sends at most one withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
        target.withdrawAlipayTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_txt, "field 'withdrawAlipayTxt'", TextView.class);
        target.withdrawAlipayModifyTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_modify_txt, "field 'withdrawAlipayModifyTxt'", TextView.class);
        target.withdrawJfbTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_jfb_txt, "field 'withdrawJfbTxt'", TextView.class);
        target.alipayInfoLayout = Utils.findRequiredViewAsType(source, R.id.alipay_info_layout, "field 'alipayInfoLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawGridView = null;
    target.withdrawCoinTxt = null;
    target.withdrawWebView = null;
    target.withdrawBtn = null;
    target.withdrawAlipayTxt = null;
    target.withdrawAlipayModifyTxt = null;
    target.withdrawJfbTxt = null;
    target.alipayInfoLayout = null;

    // Clearing the listener releases the anonymous class that refers to target, so the view no
    // longer keeps the activity reachable.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;

    this.target = null;
  }
}
