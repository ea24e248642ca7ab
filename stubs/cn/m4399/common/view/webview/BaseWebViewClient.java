// Stand-in for cn.m4399.common.view.webview.BaseWebViewClient of the maker's private "operate" account SDK,
// which no public repository serves: a WebViewClient that hands each URL the web view starts or finishes
// loading to the JsHandler added under a prefix of that URL (e.g. a login page's redirect URL).
package cn.m4399.common.view.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class BaseWebViewClient extends WebViewClient {
    protected Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The handlers by URL prefix; none unless a subclass gives them. */
    public HashMap<String, JsHandler> getJsHandlers() {
        return new HashMap<>();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        JsHandler handler = handlerFor(url);
        if (handler != null) {
            handler.a(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        JsHandler handler = handlerFor(url);
        if (handler != null) {
            handler.b(view, url);
        }
    }

    private JsHandler handlerFor(String url) {
        HashMap<String, JsHandler> handlers = getJsHandlers();
        if (url == null || handlers == null) {
            return null;
        }
        for (Map.Entry<String, JsHandler> entry : handlers.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().isEmpty() && url.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
