// Stand-in for cn.m4399.common.view.webview.JsHandler of the maker's private "operate" account SDK, which no
// public repository serves: what a page does under one URL prefix. BaseWebViewClient calls a() when the web
// view starts loading a URL that starts with the name the handler was added under, b() when it has finished.
package cn.m4399.common.view.webview;

import android.webkit.WebView;

public interface JsHandler {
    void a(WebView webView, String url);

    void b(WebView webView, String url);
}
