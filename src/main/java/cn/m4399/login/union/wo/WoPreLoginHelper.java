/*
 * Runs the SDK's pre-login and caches its reply, which carries a masked phone number and an access
 * code for the later token request. preLogin always queries the SDK and reports the raw code.
 * fetchPreLogin reuses the cache while it is successful and unexpired, and queries again
 * otherwise. Each SDK reply replaces the cached WoPreLoginStatus, which the getters and
 * buildPreLoginResult then read.
 */
package cn.m4399.login.union.wo;

import app.gamedetail.Logger2;
import app.gamedetail.PreLoginStatus;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;
import app.gamedetail.ResultCallback2;
import app.gamedetail.SdkUtils;
import common.WoResultListener;

class WoPreLoginHelper {
    private WoPreLoginStatus preLoginStatus;

    String getMobile() {
        return preLoginStatus != null ? preLoginStatus.mobile : "";
    }

    String getAccessCode() {
        return preLoginStatus != null ? preLoginStatus.accessCode : "";
    }

    /**
     * Unlike the getters, this has no null check and throws NullPointerException if no pre-login
     * reply has arrived yet.
     */
    PreLoginStatus buildPreLoginResult() {
        return new PreLoginStatus(
                preLoginStatus.resultCode,
                preLoginStatus.operatorType,
                preLoginStatus.mobile
        );
    }

    void preLogin(final ResultCallback2 callback) {
        // All three timeouts, 10000 ms each, are set on the shared SDK instance before the phone
        // request.
        WoLoginService.sdk().setTimeout(10000, 10000, 10000);

        WoLoginService.sdk().getLoginPhone(SdkUtils.getContext(), new WoResultListener() {
            @Override
            public void onResult(String code) {
                preLoginStatus = WoPreLoginStatus.parse(code);
                Logger2.debug("====== 1.2 Pre-Login XiaoWo SDK: %s", isPreLoginValid());
                Logger2.detail("****** 1.2 Pre-Login XiaoWo SDK: %s", code);
                callback.onResult(preLoginStatus.resultCode, preLoginStatus.resultMsg);
            }
        });
    }

    private boolean isPreLoginValid() {
        return preLoginStatus != null && preLoginStatus.isValid();
    }

    void fetchPreLogin(final ResultCallback<WoPreLoginStatus> callback) {
        if (isPreLoginValid()) {
            Logger2.info("====== 2.1.0 Wo SDK use current preLogin state");
            // The cached path returns a success result with no data, so callers read the state
            // through the getters.
            callback.onResult(new Result2<>(Result2.SUCCESS));
            return;
        }

        WoLoginService.sdk().getLoginPhone(SdkUtils.getContext(), new WoResultListener() {
            @Override
            public void onResult(String code) {
                preLoginStatus = WoPreLoginStatus.parse(code);
                Logger2.debug("====== 2.1.1 Wo SDK preLogin: %s", isPreLoginValid());
                Logger2.detail("****** 2.1.1 Wo SDK preLogin: %s", code);
                // A fresh parse is always inside its five-minute window, so isValid here is true
                // exactly when resultCode is SUCCESS.
                callback.onResult(new Result2<>(preLoginStatus.resultCode, preLoginStatus.isValid(),
                        preLoginStatus.resultMsg));
            }
        });
    }
}
