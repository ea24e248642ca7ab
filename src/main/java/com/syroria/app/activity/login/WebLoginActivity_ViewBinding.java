/*
 * ButterKnife Unbinder for WebLoginActivity: the constructor finds R.id.login_web_view in the
 * source view as a PublicWebView and stores it in the target's loginWebView, and unbind clears
 * that field and then the target.
 */
package com.syroria.app.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PublicWebView;

public class WebLoginActivity_ViewBinding<T extends WebLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'loginWebView'", PublicWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginWebView = null;

    this.target = null;
  }
}
