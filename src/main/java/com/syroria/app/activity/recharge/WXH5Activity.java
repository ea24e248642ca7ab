package com.syroria.app.activity.recharge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class WXH5Activity extends BaseActivity {

    /**
     * Intent extra key under which callers must put the page URL that `init` loads.
     */
    public static String URL = "url";

    /**
     * Request code passed to `startActivityForResult` when the wallet app is opened.
     */
    public static int WX_RESULT = 10002;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay;
    }

    @Override
    protected IBasePresenter getPresenter() {
        // Returns null: this screen has no presenter.
        return null;
    }

    @Override
    protected void init() {
        final String url = getIntent().getStringExtra(URL);
        Map<String, String> headers = new HashMap<String, String>();
        // WebView does not add custom headers to later navigations by itself, which is why
        // `shouldOverrideUrlLoading` builds the same Referer header again for each one.
        headers.put("Referer", "http://pay.4399.com");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(TAG, "shouldOverrideUrlLoading:" + url);
                if (isFinishing()) {
                    return false;
                }
                // A wallet link becomes an ACTION_VIEW intent; if no app can take it, the error is
                // only logged and the activity still finishes below.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivityForResult(intent, WX_RESULT);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.i(TAG, "no activity for pay url:" + e.getMessage());
                    }
                } else {
                    // Any other URL is reloaded in this WebView with the Referer header, and
                    // returning true stops WebView from also loading it without the header.
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Referer", "http://pay.4399.com");
                    view.loadUrl(url, header);
                    return true;
                }
                // Reached only for wallet links, whether or not the external app was started.
                finishActivity();
                return true;
            }
        });
        LogUtil.i(TAG, "loadUrl:" + url);
        webView.loadUrl(url, headers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading and destroys the WebView, then nulls the field so the null check prevents
        // tearing it down twice.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Posted on every destroy, whatever the payment outcome, so listeners learn that this
        // screen has closed.
        EventBus.getDefault().post(new BaseEvent<>("wx_pay_finish"));

    }
}
