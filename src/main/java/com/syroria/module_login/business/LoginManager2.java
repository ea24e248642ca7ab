package com.syroria.module_login.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.ConfigValueType;
import com.framework.net.ILoadPageEventListener;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_login.LoginUser;
import com.syroria.module_login.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.gamedetail.AuthLoginDataProvider;

/**
 * Third-party sign-in (WeChat, QQ, the box account) and the agreement texts of the login panels.
 * A third-party credential (WeChat code, QQ token, box refresh token) is exchanged with the app's
 * own server through {@link #authSelfServer(AuthInfo)}; the result goes to the one registered
 * {@link ThirdLoginListener} (the login page).
 */
public class LoginManager2 {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /** Config keys and defaults shared with the splash protocol dialog. */
    private static final String KEY_PROTOCOL_USER = "protocol_user";
    private static final String KEY_PRIVACY = "privacy";
    private static final String DEFAULT_PROTOCOL_USER = "https://www.appsite.example/app-agreement.html";
    private static final String DEFAULT_PRIVACY = "https://www.appsite.example/app-privacy.html";

    private static volatile LoginManager2 sInstance;
    private static IWXAPI sWxApi;

    private ThirdLoginListener thirdLoginListener;
    private boolean yxhAvailable;

    public interface ThirdLoginListener {
        void onLoginSuccess(LoginUser loginUser);

        void onLoadFailed(String message);

        void onLoadBefore();
    }

    public interface PhoneCallback {
        void onFailure();

        void onGetPhone(String number);
    }

    private final IUiListener loginByQQListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (!(response instanceof JSONObject)) {
                notifyFailed(getString(R.string.login_third_failed));
                return;
            }
            AccessTokenModel model = new AccessTokenModel();
            model.parse((JSONObject) response);
            authSelfServer(model);
        }

        @Override
        public void onError(UiError uiError) {
            notifyFailed(uiError == null || TextUtils.isEmpty(uiError.errorMessage)
                    ? getString(R.string.login_third_failed) : uiError.errorMessage);
        }

        @Override
        public void onCancel() {
        }
    };

    private LoginManager2() {
    }

    public static LoginManager2 getInstance() {
        if (sInstance == null) {
            synchronized (LoginManager2.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager2();
                }
            }
        }
        return sInstance;
    }

    /**
     * The WeChat API object, created and registered with the app id on first use.
     */
    public static synchronized IWXAPI getIWXAPI() {
        if (sWxApi == null) {
            Context context = BaseApplication.Companion.get();
            if (context == null) {
                return null;
            }
            sWxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            sWxApi.registerApp(WX_APP_ID);
        }
        return sWxApi;
    }

    /**
     * Prepares the box-account sign-in. The box client's sign-in service is not part of this app,
     * so the box login stays unavailable.
     */
    public void initYXH() {
        yxhAvailable = false;
    }

    /**
     * Asks for the full phone number of this device when the one-key SDK only gave a masked one.
     * No carrier service for that is available here, so the callback always gets a failure.
     */
    public void getPhone(PhoneCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public void addThirdLoginListener(ThirdLoginListener listener) {
        this.thirdLoginListener = listener;
    }

    public void removeThirdLoginListener() {
        this.thirdLoginListener = null;
    }

    public IUiListener getLoginByQQListener() {
        return loginByQQListener;
    }

    public String getUserProtocolUrl() {
        return (String) Config.getValue(ConfigValueType.String, KEY_PROTOCOL_USER, DEFAULT_PROTOCOL_USER);
    }

    public String getPrivacyUrl() {
        return (String) Config.getValue(ConfigValueType.String, KEY_PRIVACY, DEFAULT_PRIVACY);
    }

    /**
     * HTML agreement line with links to the user protocol and the privacy policy.
     */
    public String getUserAgreement() {
        return getString(R.string.login_agreement_format, getUserProtocolUrl(), getPrivacyUrl());
    }

    public String getMobileAgreement() {
        return carrierAgreement(R.string.login_carrier_mobile_name, R.string.login_carrier_mobile_url);
    }

    public String getUnicomAgreement() {
        return carrierAgreement(R.string.login_carrier_unicom_name, R.string.login_carrier_unicom_url);
    }

    public String getTelecomAgreement() {
        return carrierAgreement(R.string.login_carrier_telecom_name, R.string.login_carrier_telecom_url);
    }

    private String carrierAgreement(int nameRes, int urlRes) {
        return getString(R.string.login_carrier_agreement_format, getString(urlRes), getString(nameRes),
                getUserProtocolUrl(), getPrivacyUrl());
    }

    public void WxLogin() {
        IWXAPI api = getIWXAPI();
        if (api == null || !api.isWXAppInstalled()) {
            notifyFailed(getString(R.string.login_wx_not_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // The answer arrives in WXEntryActivity, which passes the code to authSelfServer.
        api.sendReq(req);
    }

    public void QQLogin(Activity activity) {
        if (activity == null) {
            return;
        }
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        if (tencent == null) {
            notifyFailed(getString(R.string.login_third_failed));
            return;
        }
        // The result comes back through LoginActivity.onActivityResult to loginByQQListener.
        tencent.login(activity, "all", loginByQQListener);
    }

    public void YXHLogin(Activity activity) {
        if (!yxhAvailable) {
            notifyFailed(getString(R.string.login_yxh_unavailable));
        }
    }

    /**
     * Exchanges a third-party credential for a user of this app.
     */
    public void authSelfServer(final AuthInfo authInfo) {
        final AuthLoginDataProvider provider = new AuthLoginDataProvider();
        provider.setAuthModel(authInfo);
        provider.loadData(new ILoadPageEventListener() {
            @Override
            public void onBefore() {
                if (thirdLoginListener != null) {
                    thirdLoginListener.onLoadBefore();
                }
            }

            @Override
            public void onSuccess() {
                LoginUser user = provider.getMUser();
                user.setLoginFrom(loginFromOf(authInfo));
                if (thirdLoginListener != null) {
                    thirdLoginListener.onLoginSuccess(user);
                } else {
                    // No login page is listening any more: keep the user logged in all the same.
                    UserManager.Companion.getInstance().login(user);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String content, int failureType, JSONObject json) {
                notifyFailed(TextUtils.isEmpty(content) ? getString(R.string.login_third_failed) : content);
            }
        });
    }

    private String loginFromOf(AuthInfo authInfo) {
        if (authInfo instanceof AuthCodeModel) {
            return getString(R.string.login_from_wechat);
        } else if (authInfo instanceof AccessTokenModel) {
            return getString(R.string.login_from_qq);
        }
        return getString(R.string.login_from_box);
    }

    private void notifyFailed(String message) {
        if (thirdLoginListener != null) {
            thirdLoginListener.onLoadFailed(message);
        }
    }

    private static String getString(int resId, Object... args) {
        Context context = BaseApplication.Companion.get();
        return context == null ? "" : context.getString(resId, args);
    }
}
