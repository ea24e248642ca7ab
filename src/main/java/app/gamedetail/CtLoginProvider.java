/*
 * Implements LoginImpl on top of the CtAuth SDK. It initializes the SDK, keeps a pre-login status
 * through CtPreLoginManager, opens the SDK's authorization screen, and turns a successful
 * authorization into a signed token exchange. The shared state is set in order: apiUrl once
 * pre-login succeeds, then loginResult once the auth screen reports success. Both are read later
 * by buildSignedParams and selectAccount, and after every auth screen callback the pre-login
 * status is reset and requested again.
 */
package app.gamedetail;

import android.app.Activity;

import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;
import cn.m4399.login.union.R;
import cn.m4399.login.union.main.AppUtils2;
import cn.m4399.login.union.main.ClientConfig;
import cn.m4399.login.union.main.LoginImpl;
import cn.m4399.login.union.main.LoginManager;
import cn.m4399.login.union.main.MNC;
import cn.m4399.login.union.main.TokenExchanger;
import common.AccountNegotiation;

import java.util.HashMap;
import java.util.Map;

/**
 * Login implementation of China Telecom.
 */

public class CtLoginProvider implements LoginImpl {
    /**
     * Set by initSdk without waiting for the SDK's init callback, so true means init was
     * requested, not confirmed.
     */
    private boolean initialized;
    private final String providerName;
    private final CtPreLoginManager preLoginManager;
    private CtLoginResult loginResult;
    /**
     * Filled from ClientConfig only after a successful pre-login in startLogin; null before that.
     */
    private String apiUrl;

    public CtLoginProvider() {
        providerName = MNC.current().name();
        preLoginManager = new CtPreLoginManager();
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public String getName() {
        return providerName;
    }

    @Override
    public void init2(final ClientConfig config, final ResultCallback2 callback) {
        // The SDK is initialized before the pre-login request goes through it; the callback
        // receives the raw pre-login code and message.
        initSdk(config);

        preLoginManager.preLogin(callback);
    }

    private void initSdk(ClientConfig config) {
        CtAuth.getInstance().init(SdkUtils.getContext(), config.keyTelecom(), config.secretTelecom(),
                SdkUtils.getInitCallback());
        initialized = true;
        Logger2.i("====== 1.2 Init 3rd service: %s ======", getName() + ", " + isInitialized());
    }

    @Override
    public PreLoginStatus getAuthResult() {
        return preLoginManager.getStatus();
    }


    @Override
    public void requestLogin(final ResultCallback2 callback) {
        // Reuses a still-valid pre-login or requests a new one. If the SDK was never initialized,
        // the caller gets code 80103 with the not-initialized message instead.
        if (isInitialized()) {
            preLoginManager.ensurePreLogin(new ResultCallback<CtPreLoginStatus>() {
                @Override
                public void onResult(Result2<CtPreLoginStatus> result) {
                    callback.onResult(result.getCode(), result.getMessage());
                }
            });
        } else {
            callback.onResult(80103, SdkUtils.getString(R.string.m4399_login_error_not_inited));
        }
    }

    @Override
    public void startLogin(final Activity activity, final ClientConfig config, final AuthUiConfig uiConfig,
                           final LoginCallback2 callback, final AccountNegotiation accountCallback) {
        // Unlike init2, this lazy path only initializes the SDK; ensurePreLogin below requests a
        // pre-login when none is valid.
        if (!initialized) {
            initSdk(config);
            Logger2.i("====== 3.1 Login-Ct: 3rd service OK: %s", isInitialized());
        }

        preLoginManager.ensurePreLogin(new ResultCallback<CtPreLoginStatus>() {
            @Override
            public void onResult(Result2<CtPreLoginStatus> result) {
                if (result.isSuccess()) {
                    apiUrl = config.apiTelecom();

                    startAuthActivity(activity, uiConfig, accountCallback);
                } else {
                    LoginManager.notifyLoginFinished(callback, result.getCode(), result.getMessage());
                }
            }
        });
    }

    private void startAuthActivity(Activity activity, final AuthUiConfig uiConfig, final AccountNegotiation accountCallback) {
        // Results from the auth screen go to the listener LoginManager holds, while a pre-login
        // failure in startLogin goes to the callback passed there.
        final LoginCallback2 loginCallback = LoginManager.getInstance().getLoginListener();
        final CtAuthConfigFactory authConfigFactory = new CtAuthConfigFactory(activity.getLayoutInflater());
        Logger2.d("====== 3.2 Login-Ct use 3rd service...");
        // Both configs are built before the screen opens, which also sets
        // authConfigFactory.otherLoginWayVisible, read in the failure branch.
        CtAuth.getInstance().openAuthActivity(activity,
                authConfigFactory.buildAuthPageConfig(uiConfig),
                authConfigFactory.buildAuthViewConfig(uiConfig),
                new ResultListener() {
                    @Override
                    public void onResult(String s) {
                        CtLoginResult result = CtLoginResult.parse(s);
                        Logger2.i("====== 3.3 Login-Ct callback: %s", result.isSuccessful());
                        Logger2.e("****** 3.3 Login-Ct callback: %s", result.getCode());
                        final boolean backToLogin;
                        final long code;

                        if (result.isSuccessful()) {
                            CtAuth.getInstance().finishAuthActivity();
                            loginResult = result;
                            // An empty username is sent at this step. The extra arguments are
                            // copied into a new map, so adding the signed fields leaves uiConfig's
                            // map untouched.
                            TokenExchanger.exchangeTokenMultiAccount(apiUrl,
                                    buildSignedParams("", new HashMap<>(uiConfig.extraArg())),
                                    loginCallback, accountCallback);
                        } else {
                            code = result.getCode();

                            // The screen stays open only when the UI offers another entry point,
                            // either an extension view or a visible alternative-login view; codes
                            // 80200 and 80201 always close it.
                            if (code == 80200 || code == 80201) {
                                // Internal error: the auth activity cannot be used any more and has to be closed.
                                backToLogin = false;
                            } else if (uiConfig.hasExtendView() || authConfigFactory.otherLoginWayVisible) {
                                // 提供了自定义的入口，则也让CT回到取号前的界面
                                backToLogin = true;
                            } else {
                                // 没有提供任何其他入口让用户选择，则需要退出CT取号界面，回到游戏
                                backToLogin = false;
                            }

                            if (!backToLogin) {
                                CtAuth.getInstance().finishAuthActivity();
                            }

                            // The failure is reported whether or not the screen stays open.
                            LoginManager.notifyLoginFinished(loginCallback, code, result.getMessage());
                        }

                        // Runs after both success and failure, so the next attempt starts from a
                        // newly requested pre-login status rather than this one.
                        preLoginManager.reset();
                    }
                });
    }

    @Override
    public void selectAccount(String uid) {
        // Requires an earlier successful auth callback, because buildSignedParams reads
        // loginResult; the chosen uid goes out as the username.
        TokenExchanger.exchangeToken(apiUrl,
                buildSignedParams(uid, new HashMap<String, String>()),
                LoginManager.getInstance().getLoginListener());
    }

    /**
     * Writes into and returns the given map, overwriting any keys already present with these
     * names. The sign is built from the same five values in this order: accessCode, authCode,
     * clientId, packageName, username.
     */
    private Map<String, String> buildSignedParams(String uid, Map<String, String> params) {
        final String clientId = LoginManager.getInstance().getAppId();
        final String package2 = AppUtils2.getPackageName2();
        params.put("accessCode", loginResult.accessCode);
        params.put("authCode", loginResult.authCode);
        params.put("clientId", clientId);
        params.put("packageName", package2);
        params.put("username", uid);

        final String sign = AppUtils2.buildSign(loginResult.accessCode, loginResult.authCode,
                clientId, package2, uid);
        params.put("sign", sign);

        return params;
    }
}
