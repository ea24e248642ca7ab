/*
 * ButterKnife binding for BuyZhuoBiJsHeadHolder. It assigns five views to the holder. The claim
 * text and the sign-in image also get debounced click listeners that call onViewGetCoinClicked and
 * onViewClicked. Those two views are kept in their own fields so that unbind can remove the
 * listeners after the holder's fields are cleared.
 */
package com.syroria.app.activity.buyZB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BuyZhuoBiJsHeadHolder_ViewBinding<T extends BuyZhuoBiJsHeadHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the claim listener, because the target's matching field is nulled
   * before that step.
   */
  private View getCoinClickView;

  private View goSignClickView;

  @UiThread
  public BuyZhuoBiJsHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.buyCoinNumTv = Utils.findRequiredViewAsType(source, R.id.buy_coin_num_tv, "field 'buyCoinNumTv'", TextView.class);
    target.buyCoinTv = Utils.findRequiredViewAsType(source, R.id.buy_coin_tv, "field 'buyCoinTv'", TextView.class);
    target.buyCoinTipsTv = Utils.findRequiredViewAsType(source, R.id.buy_coin_tips_tv, "field 'buyCoinTipsTv'", TextView.class);
    // The view is looked up uncast first because it serves both as a field and as a click source.
    // The message names both, in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.buy_coin_get_coin_tv, "field 'buyCoinGetCoinTv' and method 'onViewGetCoinClicked'");
    target.buyCoinGetCoinTv = Utils.castView(view, R.id.buy_coin_get_coin_tv, "field 'buyCoinGetCoinTv'", TextView.class);
    getCoinClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap on claim
    // sends a single getCoin request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewGetCoinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_coin_go_sign_iv, "field 'buyCoinGoSignIv' and method 'onViewClicked'");
    target.buyCoinGoSignIv = Utils.castView(view, R.id.buy_coin_go_sign_iv, "field 'buyCoinGoSignIv'", ImageView.class);
    goSignClickView = view;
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyCoinNumTv = null;
    target.buyCoinTv = null;
    target.buyCoinTipsTv = null;
    target.buyCoinGetCoinTv = null;
    target.buyCoinGoSignIv = null;

    // Removing the listeners stops the views from keeping a reference to the holder through the
    // anonymous click classes.
    getCoinClickView.setOnClickListener(null);
    getCoinClickView = null;
    goSignClickView.setOnClickListener(null);
    goSignClickView = null;

    this.target = null;
  }
}
