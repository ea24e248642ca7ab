package com.syroria.app.activity.webGame;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.syroria.app.widget.MyWebView;

/**
 * Registered on the page as INTERFACE_NAME. Results go back through the page's global adCallback
 * function, using one of the action codes below.
 */
public class H5AdJsInterfaces {
    public static final String INTERFACE_NAME = "h5ad";

    private static final int NOT_READY = 1000;

    private static final int AD_LOADED = 1001;

    private static final int AD_SHOW = 2000;

    private static final int AD_CLOSED = 2001;

    private static final int AD_COMPLETED = 2002;

    private static final int AD_ERROR = 4000;

    private static final int AD_CLICKED = 5000;

    private Activity activity;

    private MyWebView webView;

    public H5AdJsInterfaces(Activity activity, MyWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void initAd(String resp) {
        callbackToWeb(AD_ERROR);
    }

    @JavascriptInterface
    public void showAd() {
    }

    private void callbackToWeb(final int action) {
        // The code is wrapped in quotes, so adCallback receives a string such as '4000', not a
        // number. Posted, as the bridge calls in on its own thread and the web view takes calls on
        // the UI thread only.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:adCallback('" + action + "')");
            }
        });
    }
}
