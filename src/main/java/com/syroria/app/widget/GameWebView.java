/*
 * Hosts a WebView from the smtt SDK inside customWebBodyRl, stacked under three overlays: a white
 * blank cover, a frame-animation loading view and a no-network page. init builds the WebView, adds
 * the overlays and applies its settings, so customWebBodyRl must already be bound when init runs.
 * The host has to forward its own WebViewClient callbacks to onPageStarted, onPageFinished and
 * onReceiveError, because nothing here wires them up; those calls are what show and hide the
 * overlays. loadUrl sends plain web URLs through NetWorkUtil.checkSpareUrl and loads whatever URL
 * the callback returns. onDestroy tears the WebView down and sets it to null, so any later call on
 * this view throws NullPointerException.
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 游戏自定义WebView.
 */
public class GameWebView extends com.syroria.app.widget.BaseCustomViewGroup {

    /**
     * Created in init with the application context rather than the view's context, and set to null
     * in onDestroy.
     */
    WebView webView;//添加WebView

    @BindView(R.id.custom_web_body_rl)
    RelativeLayout customWebBodyRl;//展示WebView

    /**
     * The overlay fields below are added to customWebBodyRl after the WebView, so they are drawn
     * above it and can cover it.
     */
    private View noWifiView;//没有网络时展示的View
    private TextView mReloadBtn;//重新加载按钮
    private RelativeLayout emptyView;//页面刷新展示
    private View frameLoadingView;//页面刷新展示动画

    public GameWebView(Context context) {
        super(context);
    }

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化的时候WebSettings的设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        webView = new WebView(getContext().getApplicationContext());
        webView.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Children are added in this order so the no-network page ends up on top, then the loading
        // animation, then the blank cover, with the WebView at the bottom.
        customWebBodyRl.addView(webView);
        customWebBodyRl.addView(initEmptyView());
        customWebBodyRl.addView(initFrameLoadingView());
        customWebBodyRl.addView(initNoWiFI());

        final com.tencent.smtt.sdk.WebSettings mSettings = webView.getSettings();
        // The true argument also clears the disk cache, not only the in-memory one.
        webView.clearCache(true);//清空上次的缓存
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with the next line, the page is laid out at its viewport meta width and then
        // zoomed out to fit the screen width.
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);


        mSettings.setAllowUniversalAccessFromFileURLs(false);
        mSettings.setSavePassword(false);
        mSettings.setDomStorageEnabled(true);//启用 DOM 存储 API

        //应用缓存
        mSettings.setAppCachePath(Application.context.getCacheDir().getAbsolutePath());//设置缓存路径
        mSettings.setAllowFileAccess(true);
        mSettings.setAppCacheEnabled(true);
        mSettings.setAllowFileAccessFromFileURLs(false);
        NetWorkUtil.setWebUserAgent(mSettings);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setWebChromeClient(WebChromeClient mChromeClient) {
        webView.setWebChromeClient(mChromeClient);
    }

    /**
     * 添加JavaScriptInterface
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object obj, String interfaceName) {
        webView.addJavascriptInterface(obj, interfaceName);
    }

    /**
     * 是否允许WebView可以进行调试
     */
    public void setWebContentsDebuggingEnabled(boolean isDebug) {
        // Below API 19 the call is skipped, so on older devices the flag is silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
    }

    /**
     * 设置Webview加载的url
     */
    public void loadUrl(final String url) {
        if (url.regionMatches(true, 0, "javascript:", 0, 11) || url.contains("file://")) {
            webView.loadUrl(url);
            return;
        }
        // The animation is shown before the asynchronous lookup and is only hidden when the host
        // calls onPageFinished.
        showLoadingAnim(true);
        NetWorkUtil.checkSpareUrl(url, new SpareCallBack() {
            @Override
            public void onLoad(String spareUrl) {
                // The URL that is loaded is the one the callback returns, which may differ from
                // the url that was passed in.
                webView.loadUrl(spareUrl);
            }
        });
    }

    /**
     * 初始化空白页面
     */
    private View initEmptyView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // No visibility is set here, so the cover starts visible and hides the WebView until the
        // first onPageFinished.
        emptyView = new RelativeLayout(mContext);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return emptyView;
    }

    private AnimationDrawable animationDrawable;

    /**
     * 初始化加载动画
     */
    private View initFrameLoadingView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLoadingView = View.inflate(mContext, R.layout.frame_loading_layout, null);
        frameLoadingView.setLayoutParams(layoutParams);
        ImageView clickIv = (ImageView) frameLoadingView.findViewById(R.id.frame_loading_iv);
        // The cast fails unless frame_loading_iv has an AnimationDrawable as its background in the
        // layout.
        animationDrawable = (AnimationDrawable) clickIv.getBackground();
        frameLoadingView.setVisibility(GONE);
        // Setting a listener makes the overlay clickable, so taps are consumed here while it is
        // visible and never reach the WebView below.
        frameLoadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止后面点击框框
            }
        });
        return frameLoadingView;
    }

    /**
     * 初始化无网络页面
     */
    private View initNoWiFI() {
        noWifiView = View.inflate(mContext, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.topMargin = UiUtil.dp2Px(0);
        noWifiView.setLayoutParams(layoutParams1);
        noWifiView.setVisibility(GONE);
        // The reload listener is only attached in showNoWifi, so the button does nothing before
        // the first error.
        mReloadBtn = (TextView) noWifiView.findViewById(R.id.no_wifi_btnReload);
        return noWifiView;
    }

    /**
     * WebView请求开始的时候，展示空白页面
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The host must call this from its WebViewClient; the WebView does not call it itself.
        emptyView.setVisibility(VISIBLE);
        showLoadingAnim(true);
    }

    /**
     * WebView请求完成后，隐藏空白页面
     */
    public void onPageFinished(WebView view, String url) {
        emptyView.setVisibility(GONE);
        showLoadingAnim(false);
    }

    /**
     * The visibility checks make repeated calls harmless. For example, loadUrl shows the animation
     * and then onPageStarted asks again, and the second call neither restarts nor resets the
     * animation.
     */
    private void showLoadingAnim(boolean show) {
        if (show) {
            if(frameLoadingView.getVisibility() != View.VISIBLE){
                frameLoadingView.setVisibility(VISIBLE);
                animationDrawable.start();
            }
        } else {
            if(frameLoadingView.getVisibility() != View.GONE){
                frameLoadingView.setVisibility(GONE);
                animationDrawable.stop();
            }
        }
    }

    /**
     * WebView发生错误的时候的处理方法.
     */
    public void onReceiveError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtil.i(TAG, "errorCode:" + errorCode + "--->description:" + description + "failingUrl:" + failingUrl);
        // Only error code -2 brings up the no-network page; every other code is just logged and
        // the overlays stay as they are.
        if (errorCode == -2) {
            showNoWifi(failingUrl);
        }
    }

    /**
     * 显示无网络错误的界面
     */
    private void showNoWifi(final String url) {
        noWifiView.setVisibility(VISIBLE);
        // Each error replaces the listener, so the button always reloads the most recent failing
        // URL. The reload goes back through loadUrl, so the spare-URL lookup and the loading
        // animation run again.
        mReloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setVisibility(VISIBLE);
                noWifiView.setVisibility(GONE);
                loadUrl(url);
            }
        });
    }

    /**
     * WebView是否可以返回上一页
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * WebView回到上一页
     */
    public void goBack() {
        webView.goBack();
    }

    /**
     * 销毁WebView
     */
    public void onDestroy() {
        // The WebView is pointed away from the current page and detached from the layout before
        // its caches, form data, history and views are cleared.
        webView.loadUrl("http://app.example");
        customWebBodyRl.removeView(webView);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();

        webView.clearDisappearingChildren();
        webView.clearHistory();
        webView.clearAnimation();
        webView.loadUrl("about:blank");
        webView.removeAllViews();
        webView.freeMemory();

        webView.onPause();
        // After destroy the WebView must not be used, apart from the interface removals that
        // follow.
        webView.destroy();
        webView.removeJavascriptInterface("mobileJs");
        webView.removeJavascriptInterface("gameJs");
        webView.removeJavascriptInterface("voiceChatJs");
        webView.removeJavascriptInterface("voiceJs");


        // A null here marks the view as destroyed, and every public method after this throws
        // NullPointerException.
        webView = null;
    }

    /**
     * The data passed in is ignored.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_web_view;
    }
}
