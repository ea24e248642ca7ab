// Stand-in for the Weibo SDK's sign-in handler (not served by any registry): Weibo is never installed, so every
// sign-in answers a failure at once and no activity result belongs to it.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo is not installed"));
    }

    /** No sign-in ever went to Weibo, so no result carries one: the listener is not called. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
