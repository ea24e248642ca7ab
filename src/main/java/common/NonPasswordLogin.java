package common;

import android.app.Activity;

import app.gamedetail.AuthUiConfig;
import app.gamedetail.LoginCallback2;
import app.gamedetail.PreLoginStatus;
import app.gamedetail.ResultCallback2;
import app.gamedetail.SdkConfig;
import cn.m4399.login.union.main.LoginManager;

/**
 * Entry of the one-key (carrier number) login SDK kept in the project; it forwards to
 * {@link LoginManager}.
 */
public final class NonPasswordLogin {

    private NonPasswordLogin() {
    }

    public static void init(SdkConfig sdkConfig, AppInfo appInfo, ResultCallback2 callback) {
        LoginManager.getInstance().init(sdkConfig, appInfo, callback);
    }

    /**
     * Pre-login: checks that the carrier of the SIM can serve a one-key login.
     */
    public static void canSupport(ResultCallback2 callback) {
        LoginManager.getInstance().login(callback);
    }

    public static PreLoginStatus getPreLoginStatus() {
        return LoginManager.getInstance().getLastResult();
    }

    public static void login(Activity activity, LoginCallback2 callback, AccountNegotiation negotiation,
                             AuthUiConfig uiConfig) {
        LoginManager.getInstance().loginWithActivity(activity, callback, negotiation, uiConfig);
    }

    public static void negotiateAccount(AccountInfo info) {
        LoginManager.getInstance().negotiateAccount(info);
    }

    public static String getSdkVersion() {
        return LoginManager.getSdkVersion();
    }
}
