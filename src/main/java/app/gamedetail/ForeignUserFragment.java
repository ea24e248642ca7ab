/*
 * Shows a web page in the fragment's WebView after seeding it with cookies, with the URL and
 * cookies both read from the fragment arguments. loadPage first stores the cookies for that URL
 * and then loads it. Before loading, it hides the progress bar when a page finishes, exposes a
 * JavaScript object under the name "android", and makes the back key finish the host activity.
 * onViewCreated sets the navigation bar title from the arguments, falling back to a login-title
 * string, and registers a handler that also closes the activity. The page itself can end the
 * activity by calling finishActivity with a JSON string.
 */
package app.gamedetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.m4399.common.view.widget.NavigationBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class ForeignUserFragment extends BaseWebFragment {
    @Override
    protected void initView() {

    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    protected void loadPage() {
        // getArguments is used without a null check, so the fragment must be created with
        // arguments.
        Bundle args = getArguments();

        String url = args.getString("ForeignUserFragment.KEY_FOREIGN_USER_URL");
        String cookies = args.getString("ForeignUserFragment.KEY_PREVIOUS_COOKIES");

        DebugLog.d("+++++++: %s, %s", url, cookies);

        // The cookies are written before loadUrl at the end of this method, so they are already
        // stored when the first request is made.
        setCookies(url, cookies);

        WebView webView = webPage.getWebView();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }
        });

        webView.addJavascriptInterface(new JsBridge(), "android");

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of the back press is handled, so the activity is finished
                // once; the matching key-up, and every other key, return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        closeActivity();
                        return true;
                    }
                }
                return false;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        NavigationBarView navBar = (NavigationBarView)rootView.findViewById(ResourceHelper.getIdResId("webview_navigation_bar"));

        String title = args.getString("ForeignUserFragment.KEY_FRAGMENT_TITLE", ResourceHelper.getString("m4399loginsdk_login_account_login"));
        navBar.setTitle(title);
        navBar.a(new NavigationBarView.b() {
            @Override
            public void a() {
                closeActivity();
            }
        });
    }

    private void closeActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.finish();
    }

    private void setCookies(String url, String cookiesValue) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // createInstance must run before CookieSyncManager.getInstance below, which throws if
            // no instance exists. Any exception here is printed, and the page still loads without
            // the cookies.
            CookieSyncManager.createInstance(getActivity());
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookiesValue);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public void finishActivity(String retval) {
            try {
                // Malformed JSON is printed and ignored. The activity finishes only for a payload
                // such as {"code":100,"action":"idcardVerify"}. A missing code reads as 0 through
                // optInt, and any other action returns early.
                JSONObject ret = new JSONObject(retval);
                if (ret.optInt("code") == 100) {
                    if (!"idcardVerify".equals(ret.optString("action"))) {
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
