/*
 * Connects ForgetPassWordActivity to its layout. The constructor finds the view with id
 * login_web_view in source, requires it to be a PublicWebView and stores it in loginWebView.
 * unbind clears that field and the target, and a second unbind throws IllegalStateException.
 */
package com.syroria.app.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PublicWebView;

public class ForgetPassWordActivity_ViewBinding<T extends ForgetPassWordActivity> implements Unbinder {
    protected T target;


    @UiThread
    public ForgetPassWordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.loginWebView = Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'loginWebView'", PublicWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginWebView = null;

        this.target = null;
    }
}
