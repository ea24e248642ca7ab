// Stand-in for cn.m4399.common.view.webview.BaseWebView of the maker's private "operate" account SDK, which no
// public repository serves: a frame holding the page's WebView (script, DOM storage and form data on; pictures
// wait until the page has loaded) under whatever the layout puts over it (e.g. a progress bar).
package cn.m4399.common.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class BaseWebView extends FrameLayout {
    private final WebView webView;

    public BaseWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        settings.setBlockNetworkImage(true);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** The page has loaded: its pictures load now. */
    public void onLoadFinished() {
        webView.getSettings().setBlockNetworkImage(false);
    }
}
