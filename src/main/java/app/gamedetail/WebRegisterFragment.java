/*
 * Loads a web registration page and turns the redirect it ends on into a registration result. The
 * URL is built the same way as on the login page, with "REGISTER" as the last format argument and
 * no username history. It is extended with the config's non-empty extra parameters, and each "|"
 * is replaced by %7C. On the first redirect containing "refresh_token=", an auth code is parsed
 * into an AccountLoginResult with code 1, or code 258 if parsing fails. The result is reported to
 * the login listener and the activity is finished.
 */
package app.gamedetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Map;
import java.util.Set;

public class WebRegisterFragment extends BaseWebFragment {

    /**
     * Guards the handler, so one registration result is reported per fragment instance.
     */
    private boolean registerDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(ResourceHelper.getStringByName("m4399loginsdk_login_account_register"));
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

        // Falls back to the oauth url format when no login url is configured, as the login page does.
        String loginUrl = gameCenterInfo.getLoginUrl();
        // The format receives four arguments in order: client id, redirect URL, "TOKEN" and
        // "REGISTER".
        String oauthUrl = String.format(loginUrl == null ? gameCenterInfo.getOauthUrlFormat() : loginUrl, config.getClientID(), redirectUrl, "TOKEN", "REGISTER");
        StringBuilder stringBuilder = new StringBuilder(oauthUrl);

        Map<String, String> extra = config.getExtra();
        if (extra != null) {
            Set<Map.Entry<String, String>> entrys = extra.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    stringBuilder.append("&");
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append("=");
                    stringBuilder.append(entry.getValue());
                }
            }
        }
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
                // The flag is set after the token check, so redirect hits without a token are
                // skipped until one carries it.
                if (!registerDone) {
                    if (!url.contains("refresh_token="))
                        return;

                    registerDone = true;

                    AccountLoginResult params = new AccountLoginResult(1,
                            ResourceHelper.getStringResId("m4399loginsdk_login_success_web_register"));

                    // Reads an auth code from the redirect URL, where the login page reads refresh
                    // info instead.
                    if (!params.parseAuthCode(url)) {
                        params = new AccountLoginResult(258,
                                ResourceHelper.getStringResId("m4399loginsdk_register_failure_web_network_error"));
                    }

                    AccountSdk.LoginListener loginListener = SdkComponents.get().getLoginListener();
                    if (loginListener != null) {
                        loginListener.onValidateFinished(params);
                    }
                    // The activity finishes whether or not a listener is set, and the keyboard is
                    // not hidden first here.
                    Activity activity = getActivity();
                    if (activity != null)
                        activity.finish();
                    }
            }

        });

    }

}
