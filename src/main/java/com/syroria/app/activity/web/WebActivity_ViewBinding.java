package com.syroria.app.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PublicWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View view2131298686;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'loginWebView'", PublicWebView.class);
    target.keyborad = Utils.findRequiredViewAsType(source, R.id.keyborad, "field 'keyborad'", EmojiKeyBoardView.class);
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'button' and method 'onTestClicked'");
    target.button = Utils.castView(view, R.id.test_btn, "field 'button'", Button.class);
    view2131298686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginWebView = null;
    target.keyborad = null;
    target.button = null;

    view2131298686.setOnClickListener(null);
    view2131298686 = null;

    this.target = null;
  }
}
