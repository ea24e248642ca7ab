// Stand-in for the Weibo share SDK (not served by any registry): never installed, shares nothing.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    /** The Weibo app is never installed here. */
    public boolean isWbAppInstalled() {
        return false;
    }

    /** Nothing is shared: the Weibo app is not there. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /** No share ever ran, so no result intent carries anything: the callback is not called. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
