// Stand-in for the QQ open SDK (com.tencent.tauth), not served on Maven Central. The QQ sign-in and
// share service is not rebuilt: every sign-in or share request answers at once through the listener
// with an error ("not signed in", nothing shared), and no activity result is ever recognised.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /**
     * Error code reported for every request: the QQ service is not available in this build.
     */
    public static final int ERROR_SERVICE_UNAVAILABLE = -6;

    private static final String UNAVAILABLE = "QQ service unavailable";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportUnavailable(listener, "login");
        return ERROR_SERVICE_UNAVAILABLE;
    }

    public void logout(Context context) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener, "shareToQzone");
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener, "publishToQzone");
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener, "shareToQQ");
    }

    /**
     * No request was ever sent to QQ, so no result belongs to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * No request was ever sent to QQ, so no result belongs to it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    static void reportUnavailable(IUiListener listener, String request) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_SERVICE_UNAVAILABLE, UNAVAILABLE, request));
        }
    }
}
