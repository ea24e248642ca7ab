/*
 * Implements the Unicom LoginImpl on top of WoAuthSdk. It initializes the SDK with the client key
 * and secret, runs pre-login through WoPreLoginHelper and launches WoLoginActivity. The activity
 * reads uiConfig and loginCallback back from this object through LoginManager, so
 * startLoginActivity sets both before starting it. When the activity reports success, the access
 * token is stored and exchanged with a signed parameter map through TokenExchanger. selectAccount
 * later reuses that stored token and app id to sign a request for a chosen user.
 */
package cn.m4399.login.union.wo;

import android.app.Activity;
import android.content.Intent;

import cn.m4399.login.union.R;
import cn.m4399.login.union.main.AppUtils2;
import cn.m4399.login.union.main.ClientConfig;
import cn.m4399.login.union.main.LoginImpl;
import cn.m4399.login.union.main.LoginManager;
import cn.m4399.login.union.main.MNC;
import cn.m4399.login.union.main.ResultCode;
import cn.m4399.login.union.main.TokenExchanger;

import java.util.HashMap;
import java.util.Map;

import common.AccountNegotiation;
import app.gamedetail.AuthUiConfig;
import app.gamedetail.LoginCallback2;
import app.gamedetail.Logger2;
import app.gamedetail.PreLoginStatus;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;
import app.gamedetail.ResultCallback2;
import app.gamedetail.SdkUtils;
import common.WoAuthSdk;

public class WoLoginService implements LoginImpl {
    /**
     * This holds the cached pre-login state that init2, requestLogin, startLogin and getAuthResult
     * share.
     */
    private final WoPreLoginHelper preLogin = new WoPreLoginHelper();
    private String accessToken;
    private String xiaoWoAppId;
    private AuthUiConfig uiConfig;
    private ResultCallback<String> loginCallback;
    /**
     * Only initThirdSdk sets this flag. requestLogin refuses to run until it is true, while
     * startLogin initializes on demand.
     */
    private boolean initialized;

    static WoAuthSdk sdk() {
        return WoAuthSdk.getInstance();
    }

    ResultCallback<String> getLoginCallback() {
        return loginCallback;
    }

    AuthUiConfig getUiConfig() {
        return uiConfig;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public String getName() {
        return MNC.Unicom.name();
    }

    @Override
    public void init2(ClientConfig clientConfig, ResultCallback2 callback) {
        initThirdSdk(clientConfig);
        // Pre-login starts right after SDK init, and the callback receives the raw pre-login code
        // and message.
        preLogin.preLogin(callback);
    }

    private void initThirdSdk(ClientConfig clientConfig) {
        // The SDK is initialized with the application context from SdkUtils, not with a calling
        // activity.
        sdk().init(SdkUtils.getContext(), clientConfig.keyXioWo(), clientConfig.secretXioWo());
        this.initialized = true;
        Logger2.debug("====== 1.2 Init 3rd service: %s, %s ", getName(), isInitialized());
    }

    @Override
    public void requestLogin(final ResultCallback2 loginCallback) {
        if (isInitialized()) {
            // This reuses the cached pre-login state if it is still valid, and asks the SDK again
            // otherwise. Only the code and message are passed on.
            preLogin.fetchPreLogin(new ResultCallback<WoPreLoginStatus>() {
                @Override
                public void onResult(Result2<WoPreLoginStatus> result) {
                    loginCallback.onResult(result.getCode(), result.getMessage());
                }
            });
        } else {
            loginCallback.onResult(ResultCode.ERROR_NOT_INITED,
                    SdkUtils.getString(R.string.m4399_login_error_not_inited));
        }
    }

    @Override
    public PreLoginStatus getAuthResult() {
        return preLogin.buildPreLoginResult();
    }

    @Override
    public void startLogin(final Activity activity, final ClientConfig clientConfig,
                           final AuthUiConfig authUiConfig, final LoginCallback2 loginListener,
                           final AccountNegotiation account) {
        // Initializes lazily when init2 was never called, so a login can start without a prior
        // init.
        if (!initialized) {
            initThirdSdk(clientConfig);
            Logger2.debug("====== 3.1 Login-Wo: 3rd service OK: %s", initialized);
        }
        preLogin.fetchPreLogin(new ResultCallback<WoPreLoginStatus>() {
            @Override
            public void onResult(Result2<WoPreLoginStatus> result) {
                if (result.isSuccess()) {
                    // The app id is stored only after a successful pre-login. The token exchange
                    // and selectAccount need it later.
                    xiaoWoAppId = clientConfig.apiXiaoWo();
                    startLoginActivity(activity, authUiConfig, account);
                } else {
                    LoginManager.notifyLoginFinished(loginListener, result.getCode(), result.getMessage());
                }
            }
        });
    }

    private void startLoginActivity(Activity activity, AuthUiConfig authUiConfig,
                                    final AccountNegotiation account) {
        // A null config is replaced by a default AuthUiConfig, so the activity and the privacy
        // page get a config from getUiConfig.
        uiConfig = authUiConfig == null ? new AuthUiConfig() : authUiConfig;
        final LoginCallback2 loginListener = LoginManager.getInstance().getLoginListener();
        // WoLoginActivity reads this callback through getLoginCallback, so it must be set before
        // the activity starts.
        loginCallback = new ResultCallback<String>() {
            @Override
            public void onResult(Result2<String> result) {
                Logger2.debug("====== 3.3 Login-Wo callback: %s", result.isSuccess());
                Logger2.detail("****** 3.3 Login-Wo callback: %s", result);
                if (result.isSuccess()) {
                    accessToken = result.getData();
                    // The caller's extra arguments are copied into a new map, so buildSignedParams
                    // adds its keys without touching the config's own map. The user id is empty
                    // because no account is chosen yet.
                    TokenExchanger.exchangeTokenMultiAccount(
                            xiaoWoAppId,
                            buildSignedParams("", new HashMap<>(uiConfig.extraArg())),
                            loginListener,
                            account);
                } else {
                    LoginManager.notifyLoginFinished(loginListener, result.getCode(), result.getMessage());
                }
                // Cleared after the first result. A WoLoginActivity created later then gets null
                // from getLoginCallback until startLoginActivity sets a new callback.
                loginCallback = null;
            }
        };

        Logger2.info("====== 3.2 Login-Wo start activity...");
        Intent intent = new Intent(activity, WoLoginActivity.class);
        // The preLogin getters return empty strings when no pre-login reply has arrived yet.
        intent.putExtra(WoLoginService.KEY_DESENSITISED_PHONE_NO, preLogin.getMobile());
        intent.putExtra(WoLoginService.KEY_DESENSITISED_ACCESS_CODE, preLogin.getAccessCode());
        activity.startActivity(intent);
        activity.overridePendingTransition(uiConfig.startEnterAnimation(), uiConfig.startExitAnimation());
    }

    @Override
    public void selectAccount(String userId) {
        // Signs with the access token saved at the last successful login and the given user id,
        // with no extra arguments.
        TokenExchanger.exchangeToken(
                xiaoWoAppId,
                buildSignedParams(userId, new HashMap<String, String>()),
                LoginManager.getInstance().getLoginListener());
    }

    private Map<String, String> buildSignedParams(String userId, Map<String, String> extraParams) {
        String appId = LoginManager.getInstance().getAppId();
        String pkgName = AppUtils2.getPackageName2();
        // The signature covers the token, app id, package name and user id in that order, and the
        // same values also go into the map.
        String signature = AppUtils2.buildSign(accessToken, appId, pkgName, userId);

        extraParams.put("accessToken", accessToken);
        extraParams.put("clientId", appId);
        extraParams.put("packageName", pkgName);
        extraParams.put("username", userId);
        extraParams.put("sign", signature);
        return extraParams;
    }

    /**
     * Intent extra keys shared with WoLoginActivity for the masked phone number and the access
     * code.
     */
    static final String KEY_DESENSITISED_PHONE_NO =
            "ct.control.UnicomLoginActivity.KEY_DESENSITISED_PHONE_NO";
    static final String KEY_DESENSITISED_ACCESS_CODE =
            "ct.control.UnicomLoginActivity.KEY_DESENSITISED_ACCESS_CODE";
}
