package com.syroria.app.helper.third.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Third-party sign-in (QQ, WeChat, Weibo, 4399). None of these sign-in services is available in
 * this build, so every sign-in that has a listener ends in onFail, and onLogin is never called.
 */
public class ThirdLoginHelper {

    private static final String TAG = "ThirdLoginHelper";

    public enum LOGIN_TYPE {
        LOCAL, FORGET, QQ, WEIXIN, WEIBO, YXH
    }

    public interface onThirdLoginListener {

        void onLogin(LOGIN_TYPE type, String token, String openId);

        void onFail();
    }

    private static volatile ThirdLoginHelper instance;

    private final Context context;

    private ThirdLoginHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ThirdLoginHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ThirdLoginHelper.class) {
                if (instance == null) {
                    instance = new ThirdLoginHelper(context);
                }
            }
        }
        return instance;
    }

    public void QQLogin(Activity activity, onThirdLoginListener listener) {
        fail(LOGIN_TYPE.QQ, listener);
    }

    /**
     * WeChat answers later, when the screen comes back (onWxLogin); no request goes out here.
     */
    public void WxLogin() {
        Log.i(TAG, "WeChat sign-in not available");
    }

    /**
     * Called when the screen resumes after WxLogin: WeChat never signed the user in.
     */
    public void onWxLogin(onThirdLoginListener listener) {
        fail(LOGIN_TYPE.WEIXIN, listener);
    }

    public void WeiBoLogin(Activity activity, onThirdLoginListener listener) {
        fail(LOGIN_TYPE.WEIBO, listener);
    }

    public void YXHLogin(Activity activity, onThirdLoginListener listener) {
        fail(LOGIN_TYPE.YXH, listener);
    }

    /**
     * No sign-in screen was ever started, so no activity result carries a sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, onThirdLoginListener listener) {
    }

    private void fail(LOGIN_TYPE type, onThirdLoginListener listener) {
        Log.i(TAG, type + " sign-in not available");
        if (listener != null) {
            listener.onFail();
        }
    }
}
