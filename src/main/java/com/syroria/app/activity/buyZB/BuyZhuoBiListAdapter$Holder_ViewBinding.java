/*
 * ButterKnife binding for one row of BuyZhuoBiListAdapter. The constructor finds the coin image,
 * the name, the first-order bonus text, the price and the top spacer in the row view, and stores
 * them in the Holder. unbind nulls those fields and then clears target.
 */
package com.syroria.app.activity.buyZB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BuyZhuoBiListAdapter$Holder_ViewBinding<T extends BuyZhuoBiListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public BuyZhuoBiListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemCoinIv = Utils.findRequiredViewAsType(source, R.id.list_item_coin_iv, "field 'listItemCoinIv'", ImageView.class);
    target.listItemBuyZhuobiNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_zhuobi_num_tv, "field 'listItemBuyZhuobiNumTv'", TextView.class);
    target.listItemBuyZhuobiFirstOrderTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_zhuobi_first_order_tv, "field 'listItemBuyZhuobiFirstOrderTv'", TextView.class);
    target.listItemBuyZhuobiMoneyTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_zhuobi_money_tv, "field 'listItemBuyZhuobiMoneyTv'", TextView.class);
    // firstLine is bound as a plain View with no type check, because the adapter only changes its
    // height.
    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once. Calling unbind again throws, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemCoinIv = null;
    target.listItemBuyZhuobiNumTv = null;
    target.listItemBuyZhuobiFirstOrderTv = null;
    target.listItemBuyZhuobiMoneyTv = null;
    target.firstLine = null;

    this.target = null;
  }
}
