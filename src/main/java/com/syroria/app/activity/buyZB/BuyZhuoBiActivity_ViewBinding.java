/*
 * Binds BuyZhuoBiActivity's buyZhuobiList field to the view with id buy_zhuobi_list, which
 * findRequiredViewAsType finds under source and casts, and sets the field to null on unbind. A
 * second unbind throws IllegalStateException because the first one cleared target.
 */
package com.syroria.app.activity.buyZB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class BuyZhuoBiActivity_ViewBinding<T extends BuyZhuoBiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuyZhuoBiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buyZhuobiList = Utils.findRequiredViewAsType(source, R.id.buy_zhuobi_list, "field 'buyZhuobiList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyZhuobiList = null;

    this.target = null;
  }
}
