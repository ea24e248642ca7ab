/*
 * Binds and clears the single list-view field of a SignActivity.
 */
package com.syroria.app.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view is required, so a layout without activity_sign_list fails at bind time instead of
    // leaving the field null.
    target.activitySignList = Utils.findRequiredViewAsType(source, R.id.activity_sign_list, "field 'activitySignList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call hits the null target and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activitySignList = null;

    this.target = null;
  }
}
