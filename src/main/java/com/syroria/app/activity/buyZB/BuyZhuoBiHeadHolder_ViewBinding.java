/*
 * ButterKnife binding for BuyZhuoBiHeadHolder. The constructor finds the balance TextView and the
 * banner in the inflated view and stores them in the holder's fields. unbind clears those fields,
 * which is why the holder's async callbacks check for null.
 */
package com.syroria.app.activity.buyZB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroria.app.R;

public class BuyZhuoBiHeadHolder_ViewBinding<T extends BuyZhuoBiHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BuyZhuoBiHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.buyCoinNumTv = Utils.findRequiredViewAsType(source, R.id.buy_coin_num_tv, "field 'buyCoinNumTv'", TextView.class);
    target.buyZbBanner = Utils.findRequiredViewAsType(source, R.id.buy_zb_banner, "field 'buyZbBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. After the first call target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyCoinNumTv = null;
    target.buyZbBanner = null;

    this.target = null;
  }
}
