/*
 * Holds one shared WebView from the tencent smtt SDK. It is built lazily on the application
 * context, so callers reuse the same instance instead of creating a new one each time.
 */
package com.syroria.app.helper.game;

import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.Application;
import com.tencent.smtt.sdk.WebView;

public class WebBuildHelper {
    private static volatile WebBuildHelper instance;
    private WebView webView ;
    public static WebBuildHelper getInstance(){
        if(instance==null){
            synchronized (WebBuildHelper.class){
                if(instance==null){
                    instance = new WebBuildHelper();
                }
            }
        }
        return instance;
    }
    public WebView create(){
        // Built only on the first call; later calls return the same view with whatever state it
        // already holds.
        if(webView==null){
            webView = new WebView(Application.context);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        return webView;
    }
}
