/*
 * Loads a web login page and turns the redirect it ends on into a login result. loadPage builds
 * the URL from the game center's login URL, or from its OAuth format when no login URL is set. The
 * URL is filled with the client id, the redirect URL, "TOKEN" and "LOGIN", then extended with the
 * saved username history and the config's extra parameters. initView registers a handler for the
 * redirect URL. The first redirect containing "refresh_token=" is parsed into an
 * AccountLoginResult, the keyboard is hidden, the result is sent to the login listener, and the
 * activity is finished.
 */
package app.gamedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import java.util.Map;
import java.util.Set;

public class WebLoginFragment extends BaseWebFragment {

    /**
     * Set on the first redirect that carries a token, so the result is reported only once even if
     * the redirect fires again.
     */
    private boolean loginDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(ResourceHelper.getStringByName("m4399loginsdk_login_account_login"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void loadPage() {
        url = buildUrl();
    webPage.loadUrl(url);
    }

    private String buildUrl() {
        GameCenterResolver gameCenterInfo = SdkComponents.get().getGameCenter();
        LoginConfig config = AccountSdk.getInstance().getConfig();
        String redirectUrl = config.getRedirectUrl();

        // falls back to the oauth url format when no login url is configured
        String loginUrl = gameCenterInfo.getLoginUrl();
        String oauthUrl = String.format(loginUrl == null ? gameCenterInfo.getOauthUrlFormat() : loginUrl,
                config.getClientID(), redirectUrl, "TOKEN", "LOGIN");

        StringBuilder stringBuilder = new StringBuilder(oauthUrl);
        UsernameHistory usernameHistory = SdkComponents.get().getUsernameHistory();
        // History is appended only when it is non-empty. Its commas become "|" here, and the final
        // replace turns each "|" into %7C, so "a,b" is sent as a%7Cb.
        if (usernameHistory != null && usernameHistory.getUsernameHistory() != null && !usernameHistory.getUsernameHistory().equals("")) {
            stringBuilder.append("&username_history=");
            stringBuilder.append(usernameHistory.getUsernameHistory().replace(",", "|"));
            DebugLog.e("web reqUrl : " + stringBuilder.toString());
        }

        Map<String, String> extra = config.getExtra();
        if (extra != null) {
            Set<Map.Entry<String, String>> entrys = extra.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                // Entries with a null or empty key or value are skipped; the rest are appended as
                // &key=value.
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    stringBuilder.append("&");
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append("=");
                    stringBuilder.append(entry.getValue());
                }
            }
        }
        // This replace also affects any "|" in the base URL or in extra values.
        return stringBuilder.toString().replace("|", "%7C");
    }

    @Override
    public void initView() {
        addHandler(AccountSdk.getInstance().getConfig().getRedirectUrl(), new cn.m4399.common.view.webview.b() {
            @Override
            public void b(WebView webView, String url) {

            }

            @Override
            public void a(WebView webView, String url) {
                DebugLog.d("======: %s, %s", url, loginDone);
                // Redirects without a token return early and leave loginDone false.
                if (!url.contains("refresh_token="))
                    return;

                if (!loginDone) {
                    loginDone = true;

                    AccountLoginResult params = new AccountLoginResult(0, ResourceHelper.getStringResId("m4399loginsdk_login_success_web_login"));

                    // Success keeps code 0. A URL whose refresh info cannot be parsed becomes code
                    // 257, with a network-error message.
                    if (!params.parseRefreshInfo(url)) {
                        params = new AccountLoginResult(257,
                                ResourceHelper.getStringResId("m4399loginsdk_register_failure_web_network_error"));
                    }

                    AccountSdk.LoginListener loginListener = SdkComponents.get().getLoginListener();
                    if (loginListener != null) {
                        // The keyboard is hidden only when there is an activity and a focused
                        // view, and before the listener is called.
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null && getActivity().getCurrentFocus() != null)
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        }
                        loginListener.onValidateFinished(params);
                    }


                    // The activity finishes even when no listener is set.
                    Activity activity = getActivity();
                    if (activity != null)
                        activity.finish();
                    }
            }

        });

    }

}
