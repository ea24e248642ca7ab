/*
 * Shows the Unicom privacy protocol page in a WebView, with its layout and animations taken from
 * the UI config that WoLoginService holds. The service must therefore have set its config before
 * this page opens. The page stays hidden while it loads, and a progress bar tracks the load. On
 * destroy it clears the WebView's history, form data and cache and removes every cookie from the
 * app-wide CookieManager.
 */
package cn.m4399.login.union.wo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.m4399.login.union.R;
import cn.m4399.login.union.main.LoginManager;

import app.gamedetail.AuthUiConfig;

public class WoPrivacyContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getUiConfig().privacyContentActivityLayout());
        initWebView();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(getUiConfig().finishEnterAnimation(),
                getUiConfig().finishExitAnimation());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        WebView webView = findViewById(R.id.ct_account_webview);
        webView.clearHistory();
        webView.clearFormData();
        // Passing true also deletes the disk cache files, not just the in-memory cache.
        webView.clearCache(true);

        // clear mobile system cookies.
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.removeSessionCookie();
        // CookieManager is shared across the process, so this also removes cookies set by any
        // other WebView in the app.
        manager.removeAllCookie();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        bindClick(R.id.ct_account_webview_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final WebView webView = findViewById(R.id.ct_account_webview);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message,
                                            JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                final ProgressBar progressBar = findViewById(R.id.ct_account_progressbar_gradient);
                // At 100 the bar fills and hides 400 ms later, so the full bar is briefly seen.
                // Any lower value shows it again, so a new load after completion brings the bar
                // back.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 400); // 400ms
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Hide the page while it is loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webView.setVisibility(View.INVISIBLE);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // File URLs are blocked while content-provider URLs stay allowed.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);

        // Enable offline html5 cache.
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        // Use the page's viewport.
        settings.setUseWideViewPort(true);

        // Loading starts only after the clients and settings are in place, so the first page
        // already gets hidden-while-loading and progress handling.
        webView.loadUrl(getString(R.string.m4399_login_privacy_protocol_unicom));
    }

    private AuthUiConfig getUiConfig() {
        // The cast throws ClassCastException if a login implementation other than WoLoginService
        // is active.
        return ((WoLoginService) LoginManager.getInstance().getLoginImpl()).getUiConfig();
    }

    /**
     * Throws NullPointerException if the id is absent from the layout.
     */
    private void bindClick(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setClickable(true);
        view.setFocusable(true);
        view.setOnClickListener(listener);
    }
}
