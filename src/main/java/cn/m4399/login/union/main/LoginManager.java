package cn.m4399.login.union.main;

import android.annotation.SuppressLint;
import android.app.Activity;

import cn.m4399.login.union.R;

import common.AccountInfo;
import common.ActivityUtils;
import common.AccountNegotiation;
import common.AppInfo;
import app.gamedetail.AuthUiConfig;
import app.gamedetail.LoginCallback2;
import app.gamedetail.Logger2;
import app.gamedetail.PreLoginStatus;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;
import app.gamedetail.ResultCallback2;
import app.gamedetail.SdkConfig;
import app.gamedetail.SdkUtils;

/**
 * This class handles login service creation and platform selection.
 *
 * <ul>
 * <li>Check args to avoid errors.</li>
 * <li>Get device related operator service types according to {@link android.telephony.TelephonyManager} API with help from {@link MNC} (Mobile Network Code).</li>
 * <li>Automatic param preparing to request an operator login service.</li>
 * <li>Customize UI for the login window by {@link AuthUiConfig}.</li>
 * <li>Return login callback to notify user about the login result.</li>
 * </ul>
 */
public class LoginManager {
    private static final class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final LoginManager instance = new LoginManager();
    }

    private final ConfigLoader configLoader = new ConfigLoader();
    final LoginImplSelector implSelector = new LoginImplSelector();
    private AppInfo appInfo;

    LoginCallback2 loginListener;

    public static LoginManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Get the pre-login status of the current login implementation.
     *
     * @return The status of the current login implementation, or a not-initialized status if there is none.
     */
    public PreLoginStatus getLastResult() {
        return implSelector.getLoginImpl() != null
                ? implSelector.getLoginImpl().getAuthResult()
                : new PreLoginStatus(80103, "", "");
    }

    /**
     * Checks initialization is OK.
     *
     * @return Initialized or not.
     */
    public boolean isInited() {
        return appInfo != null && SdkUtils.getContext() != null;
    }

    public LoginImpl getLoginImpl() {
        return implSelector.getLoginImpl();
    }

    public LoginCallback2 getLoginListener() {
        return loginListener;
    }

    private LoginManager() {
    }



    /**
     * Init appInfo and device info.
     *
     * @param sdkConfig Provides the application context and whether to enable console log.
     * @param appInfo   Used when getting client Id.
     * @param callback  Notify the {@code result} of initializing.
     */
    public void init(SdkConfig sdkConfig, AppInfo appInfo, final ResultCallback2 callback) {
        this.appInfo = appInfo;

        // Init with the context of Application
        SdkUtils.init(new SdkUtils.Config.Builder(sdkConfig.appContext())
                .appId(this.appInfo.id())
                .debuggable(sdkConfig.debuggable())
                .tag("4399Login")
                .build());

        Object[] a = {getSdkVersion(), sdkConfig.debuggable(), appInfo.id()};
        Logger2.verbose("====== 1.0 Init SDK: %s, %s, %s", a);

        // Try cached config.
        configLoader.loadCachedConfig(new ResultCallback<ClientConfig>() {
            @Override
            public void onResult(Result2<ClientConfig> result) {
                if (result.isSuccess()) {
                    // 初始化本地服务
                    implSelector.initLoginImpl(result.getData(), new LoginImplSelector.ImplResultCallback() {
                        @Override
                        public void onImplResult(long code, String msg, LoginImpl impl) {
                            // Notify result.
                            callback.onResult(code, msg);
                        }
                    });
                } else {
                    callback.onResult(result.getCode(), result.getMessage());
                }
            }
        });
    }

    /**
     * 登录 SDK 服务接口，触发接口 SDK 登录初始化操作，同时缓存配置信息进行提前预拉取
     *
     * @param callback
     */
    public void login(final ResultCallback2 callback) {
        if (!isInited()) {
            callback.onResult(80103, SdkUtils.getString(R.string.m4399_login_error_not_inited));
            return;
        }

        if (callback == null) {
            Logger2.warn("OnResultListener invalid, error code: %s", 2L);
            return;
        }

        configLoader.loadConfig(new ResultCallback<ClientConfig>() {
            @Override
            public void onResult(Result2<ClientConfig> result) {
                if (result.isSuccess()) {
                    implSelector.initLoginImpl(result.getData(), new LoginImplSelector.ImplResultCallback() {
                        @Override
                        public void onImplResult(long code, String msg, LoginImpl impl) {

                            Logger2.info("====== 2.0 Login-%s canSupport", impl == null ? "None" : impl.getName());

                            if (code == 0 && impl != null) {
                                impl.requestLogin(callback);
                            } else {
                                callback.onResult(code, msg);
                            }
                        }
                    });
                } else {
                    callback.onResult(result.getCode(), result.getMessage());
                }
            }
        });
    }


    /**
     * Start an operation service according to the mobile network code (MNC).
     * Return login result through {@link LoginCallback2}.
     *
     * @param activity    The activity to show the authorized login window.
     * @param callback    Notify the login result.
     * @param negotiation Callback for mutliple match.
     * @param uiConfig    UI settings of the login window.
     */
    public void loginWithActivity(Activity activity, LoginCallback2 callback, AccountNegotiation negotiation, AuthUiConfig uiConfig) {
        if (!checkLoginArgs(activity, callback, negotiation)) {
            return;
        }

        configLoader.loadConfig(new LoginStarter(this, callback, activity, uiConfig, negotiation));
    }

    /**
     * Select an account to login by operator {@code username}.
     *
     * @param info The selected {@link AccountInfo} object.
     * @see AccountInfo
     */
    public void negotiateAccount(AccountInfo info) {
        Logger2.info("======= Account Negotiation: %s", info);
        if (implSelector.getLoginImpl() == null) {
            notifyLoginFinished(loginListener, 100002L, SdkUtils.getString(R.string.m4399_login_error_object_dead));
        } else {
            implSelector.getLoginImpl().selectAccount(info.username());
        }
    }

    /**
     * Check login args listener, negotiation, activity and initialization.
     *
     * @param activity
     * @param listener
     * @param negotiation
     * @return {@code true} if all args were valid.
     */
    private boolean checkLoginArgs(Activity activity, LoginCallback2 listener, AccountNegotiation negotiation) {
        if (listener == null) {
            Logger2.warn("OnLoginFinishedListener invalid, error code: %s", 2L);
            return false;
        }
        if (negotiation == null) {
            notifyLoginFinished(listener, 4L, SdkUtils.getString(R.string.m4399_login_error_invalid_negotiation));
            return false;
        }
        if (!ActivityUtils.isValid(activity)) {
            notifyLoginFinished(listener, 1L, "'Activity activity' invalid: null or is finishing");
            return false;
        }
        if (!isInited()) {
            notifyLoginFinished(listener, 80103, activity.getString(R.string.m4399_login_error_not_inited));
            return false;
        }

        Logger2.info("====== 2.0 Login-Check args: OK ======");
        return true;
    }

    public String getAppId() {
        return appInfo.id();
    }

    /**
     * Run the listener.
     *
     * @param listener    may be null, then only a log is written.
     * @param code
     * @param description
     */
    public static void notifyLoginFinished(LoginCallback2 listener, long code, String description) {
        if (listener != null) {
            listener.onLoginFinished(code, description, null);
        } else {
            Logger2.debug("OnLoginFinishedListener invalid, " + "maybe disposed, error code: %s", code);
        }
    }

    public static String getSdkVersion() {

        return "2.1.0+51";
    }
}
