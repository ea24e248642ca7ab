/*
 * Bridges a WebView page to the app through two methods marked for JavaScript access: one hands a
 * QQ number to QQUtils to open a chat, and the other returns the user's ID-card flag string.
 */
package com.syroria.app.activity.withdraw;

import android.webkit.JavascriptInterface;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.helper.third.QQUtils;
import com.syroria.app.utils.UserUtil;

public class WithdrawJs {
    private BaseActivity activity;

    public WithdrawJs(BaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void wakeQQChat(String qq) {
        QQUtils.startChart(activity,qq);
    }

    @JavascriptInterface
    public String isSetIDCard(){
        return UserUtil.getIscard();
    }
}
