package com.syroria.app.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Fills the activity's web view from its layout.
 */
public class WXH5Activity_ViewBinding<T extends WXH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public WXH5Activity_ViewBinding(T target, View source) {
    this.target = target;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
