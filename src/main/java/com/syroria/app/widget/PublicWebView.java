/*
 * Wraps a WebView created in code together with three overlays stacked above it in one
 * RelativeLayout: a white cover, a frame-animation loading panel, and a no-network panel with a
 * reload button. The view installs no WebViewClient of its own; the host passes its client through
 * setWebViewClient and forwards page start, finish and error callbacks to onPageStarted,
 * onPageFinished and onReceiveError, which toggle the overlays. loadUrl sends ordinary URLs
 * through NetWorkUtil.checkSpareUrl and loads whatever URL that hands back. After onDestroy the
 * WebView field is null, so every method that touches it throws NullPointerException.
 */
package com.syroria.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.callback.SpareCallBack;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.NetWorkUtil;
import com.syroria.app.utils.UiUtil;

/**
 * description：自定义webView
 */
public class PublicWebView extends BaseCustomViewGroup {

    @BindView(R.id.custom_web_body_rl)
    RelativeLayout customWebBodyRl;
    /**
     * Created in init rather than bound from the layout; set to null by onDestroy.
     */
    WebView     webView;
    private TextView    mReloadBtn;
    private RelativeLayout emptyView;
    private View        frameLoadingView;
    private View        noWifiView;
    /**
     * Background of the loading image; started and stopped only through showLoadingAnim.
     */
    private AnimationDrawable animationDrawable;

    public PublicWebView(Context context) {
        super(context);
    }

    public PublicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // Built on the application context and sized to fill the body layout; children added later
        // draw above it, so the cover, loading and no-network views overlay the page in that
        // order.
        webView = new WebView(Application.context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customWebBodyRl.addView(webView);
        customWebBodyRl.addView(initEmptyView());
        customWebBodyRl.addView(initFrameLoadingView());
        customWebBodyRl.addView(initNoWiFI());
        // JavaScript is on, responses bypass the HTTP cache, and pages are fitted to the screen
        // width; file access is allowed, but pages loaded from file URLs may not reach other files
        // or origins.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(Application.context.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        NetWorkUtil.setPublicWebUserAgent(webSettings);
    }

    @Override
    public void setData(Object data) {

    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void setWebContentsDebuggingEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
    }

    public void loadUrl(String url) {
        if (url.regionMatches(true, 0, "javascript:", 0, 11) || url.contains("file://") || url.equals("about:blank")) {
            webView.loadUrl(url);
        } else {
            showLoadingAnim(true);
            // The overlay is shown before the check so it covers the wait; the URL actually loaded
            // is the one passed to onLoad.
            NetWorkUtil.checkSpareUrl(url, new SpareCallBack() {
                @Override
                public void onLoad(String url) {
                    webView.loadUrl(url);
                }
            });
        }
    }

    private View initEmptyView() {
        RelativeLayout.LayoutParams fl_vp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fl_vp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Opaque white full-size cover that hides the page while it loads and after teardown.
        emptyView = new RelativeLayout(mContext);
        emptyView.setLayoutParams(fl_vp);
        emptyView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return emptyView;
    }

    private View initFrameLoadingView() {
        RelativeLayout.LayoutParams fl_vp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fl_vp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Inflated with no parent, so its layout params are set explicitly; the image's background
        // must be an AnimationDrawable or the cast fails, and the panel starts hidden.
        frameLoadingView = inflate(mContext, R.layout.frame_loading_layout, null);
        frameLoadingView.setLayoutParams(fl_vp);
        ImageView imageView = (ImageView) frameLoadingView.findViewById(R.id.frame_loading_iv);
        animationDrawable = (AnimationDrawable) imageView.getBackground();
        frameLoadingView.setVisibility(View.GONE);
        // Swallow clicks so they don't reach the page underneath while loading
        frameLoadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return frameLoadingView;
    }

    private View initNoWiFI() {
        noWifiView = inflate(mContext, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams fl_vp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A top margin of 0dp keeps the panel flush with the top of the body.
        fl_vp.topMargin = UiUtil.dp2Px(0);
        noWifiView.setLayoutParams(fl_vp);
        noWifiView.setVisibility(View.GONE);
        mReloadBtn = (TextView) noWifiView.findViewById(R.id.no_wifi_btnReload);
        return noWifiView;
    }

    /**
     * The host forwards its WebViewClient callback here; the cover and loading overlay appear at
     * each page start.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.i(TAG, "onPageStarted:");
        emptyView.setVisibility(VISIBLE);
        showLoadingAnim(true);
    }

    public void onPageFinished(WebView view, String url) {
        LogUtil.i(TAG, "onPageFinished:");
        // The overlays stay up 300ms after the page reports finished, then both are removed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(GONE);
                showLoadingAnim(false);
            }
        }, 300);
    }

    /**
     * Visibility guards make repeated calls do nothing, so the frame animation is not restarted
     * while already showing or stopped twice.
     */
    private void showLoadingAnim(boolean show) {
        if (show) {
            if (frameLoadingView.getVisibility() != VISIBLE) {
                frameLoadingView.setVisibility(VISIBLE);
                animationDrawable.start();
            }
        } else {
            if (frameLoadingView.getVisibility() != GONE) {
                frameLoadingView.setVisibility(GONE);
                animationDrawable.stop();
            }
        }
    }

    public void onReceiveError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtil.i(TAG, "errorCode:" + errorCode + "--->description:" + description + "failingUrl:" + failingUrl);
        // Only ERROR_HOST_LOOKUP brings up the no-network panel; every other code is just logged
        // and the overlays stay as they are.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            showNoWifi(failingUrl);
        }
    }

    private void showNoWifi(final String url) {
        noWifiView.setVisibility(View.VISIBLE);
        // Each error replaces the reload listener, so reload retries the most recent failing URL;
        // it restores the cover and routes the URL back through loadUrl, which shows the loading
        // overlay again for ordinary URLs.
        mReloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setVisibility(VISIBLE);
                noWifiView.setVisibility(GONE);
                loadUrl(url);
            }
        });
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Clears disk and memory cache, form data, search matches, SSL choices and history but keeps
     * the WebView usable, unlike onDestroy.
     */
    public void clearCache() {
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearDisappearingChildren();
        webView.clearHistory();
        webView.clearAnimation();
        webView.freeMemory();
    }

    public void onDestroy() {
        // Detaches the WebView from whatever parent holds it before teardown, so the removeView on
        // the body that follows finds nothing left to remove when that parent was the body.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        customWebBodyRl.removeView(webView);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearDisappearingChildren();
        webView.clearHistory();
        webView.clearAnimation();
        webView.removeAllViews();
        webView.freeMemory();
        webView.onPause();
        // Loading about:blank after onPause and before destroy replaces the current page; the
        // cover is then shown and the field set to null, so a second onDestroy throws
        // NullPointerException.
        webView.loadUrl("about:blank");
        webView.destroy();
        emptyView.setVisibility(VISIBLE);
        webView = null;
    }

    /**
     * Loads raw HTML as UTF-8 text/html with an empty base URL and an empty history URL, after
     * logging the whole content.
     */
    public void loadDataWithBaseURL(String content) {
        LogUtil.i(TAG, "content:" + content);
        String mimeType = "text/html";
        String encoding = "UTF-8";
        String baseUrl = "";
        webView.loadDataWithBaseURL(baseUrl, content, mimeType, encoding, "");
    }
}
