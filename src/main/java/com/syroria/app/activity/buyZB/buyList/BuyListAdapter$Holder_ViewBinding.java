/*
 * Links the eight fields of a purchase row's holder to the views in its row layout and clears them
 * on unbind. The constructor must run before bindView reads any of these fields.
 */
package com.syroria.app.activity.buyZB.buyList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BuyListAdapter$Holder_ViewBinding<T extends BuyListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public BuyListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds a view in the row by id and casts it to the given type. A missing or
    // mismatched view throws, and the quoted field name goes into that error message.
    target.buyListItemCoinIv = Utils.findRequiredViewAsType(source, R.id.buy_list_item_coin_iv, "field 'buyListItemCoinIv'", ImageView.class);
    target.listItemBuyPriceTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_price_tv, "field 'listItemBuyPriceTv'", TextView.class);
    target.listItemBuyTitleTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_title_tv, "field 'listItemBuyTitleTv'", TextView.class);
    target.listItemBuyStatusLl = Utils.findRequiredViewAsType(source, R.id.list_item_buy_status_ll, "field 'listItemBuyStatusLl'", LinearLayout.class);
    target.listItemBuyListOrderTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_list_order_tv, "field 'listItemBuyListOrderTv'", TextView.class);
    target.listItemBuyStatusTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_status_tv, "field 'listItemBuyStatusTv'", TextView.class);
    target.listItemDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_buy_list_date_tv, "field 'listItemDateTv'", TextView.class);
    target.firstTv = Utils.findRequiredViewAsType(source, R.id.list_item_first_tv, "field 'firstTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eight fields are cleared, so the holder keeps no references to the row's views after
    // unbinding.
    target.buyListItemCoinIv = null;
    target.listItemBuyPriceTv = null;
    target.listItemBuyTitleTv = null;
    target.listItemBuyStatusLl = null;
    target.listItemBuyListOrderTv = null;
    target.listItemBuyStatusTv = null;
    target.listItemDateTv = null;
    target.firstTv = null;

    this.target = null;
  }
}
