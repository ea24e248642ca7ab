/*
 * Connects RechargeActivity's view fields to its layout by resource id and wires four clickable
 * views to the activity's click handlers. `unbind` undoes all of it. The constructor looks up each
 * required view in `source` and casts it to the type its field expects. It keeps the four
 * clickable views in private fields so that `unbind` can later detach their listeners. `unbind`
 * may run only once per binding: after it clears `target`, a second call throws.
 */
package com.syroria.app.activity.recharge;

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

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of `unbind`; the null value is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Same object as `target.rechargeWxPayRl`, kept as a plain View so `unbind` can remove its click
   * listener after the activity's field has been nulled.
   */
  private View rechargeWxPayRlView;

  private View rechargeZfbPayRlView;

  private View rechargeQqPayRlView;

  private View rechargePayConfirmTvView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four clickable views: found once, cast for the target's field, stored
    // for `unbind`, then given a listener.
    View view;
    target.rechargeZbNumTv = Utils.findRequiredViewAsType(source, R.id.recharge_zb_num_tv, "field 'rechargeZbNumTv'", TextView.class);
    target.rechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money_tv, "field 'rechargeMoneyTv'", TextView.class);
    target.rechargeWxPaySelectedIv = Utils.findRequiredViewAsType(source, R.id.recharge_wx_pay_selected_iv, "field 'rechargeWxPaySelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_wx_pay_rl, "field 'rechargeWxPayRl' and method 'onRechargeWxPayRlClicked'");
    target.rechargeWxPayRl = Utils.castView(view, R.id.recharge_wx_pay_rl, "field 'rechargeWxPayRl'", RelativeLayout.class);
    rechargeWxPayRlView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread posts its
    // reset, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeWxPayRlClicked();
      }
    });
    target.rechargeZfbPaySelectedIv = Utils.findRequiredViewAsType(source, R.id.recharge_zfb_pay_selected_iv, "field 'rechargeZfbPaySelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_zfb_pay_rl, "field 'rechargeZfbPayRl' and method 'onRechargeZfbPayRlClicked'");
    target.rechargeZfbPayRl = Utils.castView(view, R.id.recharge_zfb_pay_rl, "field 'rechargeZfbPayRl'", RelativeLayout.class);
    rechargeZfbPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeZfbPayRlClicked();
      }
    });
    target.rechargeQqPaySelectedIv = Utils.findRequiredViewAsType(source, R.id.recharge_qq_pay_selected_iv, "field 'rechargeQqPaySelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_qq_pay_rl, "field 'rechargeQqPayRl' and method 'onRechargeQqPayRlClicked'");
    target.rechargeQqPayRl = Utils.castView(view, R.id.recharge_qq_pay_rl, "field 'rechargeQqPayRl'", RelativeLayout.class);
    rechargeQqPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeQqPayRlClicked();
      }
    });
    // The confirm button follows the same find, cast, store and listen steps as the three payment
    // rows.
    view = Utils.findRequiredView(source, R.id.recharge_pay_confirm_tv, "field 'rechargePayConfirmTv' and method 'onViewPayConfirmClicked'");
    target.rechargePayConfirmTv = Utils.castView(view, R.id.recharge_pay_confirm_tv, "field 'rechargePayConfirmTv'", TextView.class);
    rechargePayConfirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPayConfirmClicked();
      }
    });
    // This view has no click handler, so it needs no private View field and nothing to detach in
    // `unbind`.
    target.rechargeFirstOrder = Utils.findRequiredViewAsType(source, R.id.recharge_first_order, "field 'rechargeFirstOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and checking for null turns a second `unbind` into an
    // IllegalStateException instead of a NullPointerException further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeZbNumTv = null;
    target.rechargeMoneyTv = null;
    target.rechargeWxPaySelectedIv = null;
    target.rechargeWxPayRl = null;
    target.rechargeZfbPaySelectedIv = null;
    target.rechargeZfbPayRl = null;
    target.rechargeQqPaySelectedIv = null;
    target.rechargeQqPayRl = null;
    target.rechargePayConfirmTv = null;
    target.rechargeFirstOrder = null;

    // Removing each listener drops the anonymous listener's reference to `target`, so the views no
    // longer point back to the activity once they are unbound.
    rechargeWxPayRlView.setOnClickListener(null);
    rechargeWxPayRlView = null;
    rechargeZfbPayRlView.setOnClickListener(null);
    rechargeZfbPayRlView = null;
    rechargeQqPayRlView.setOnClickListener(null);
    rechargeQqPayRlView = null;
    rechargePayConfirmTvView.setOnClickListener(null);
    rechargePayConfirmTvView = null;

    // Cleared last, so a later `unbind` call fails the null check above.
    this.target = null;
  }
}
