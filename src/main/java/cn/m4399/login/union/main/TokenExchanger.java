/*
 * Exchanges an operator login result for a user session by posting params to requestUrl and
 * parsing the reply as UserInfo. Code 100 finishes login with code 0, the server message and a
 * LoginSession built from the user, and failed requests go to notifyLoginFinished with their code
 * and message. The two methods differ only for a successful reply with another code:
 * exchangeTokenMultiAccount hands the phone and candidate accounts to the negotiation, while
 * exchangeToken reports that code as a failure.
 */
package cn.m4399.login.union.main;

import java.util.Map;

import common.AccountNegotiation;
import common.ApiRequest;
import app.gamedetail.LoginCallback2;
import app.gamedetail.LoginSession;
import app.gamedetail.Logger2;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;

public class TokenExchanger {

    public static void exchangeTokenMultiAccount(String requestUrl, Map<String, String> params, final LoginCallback2 listener, final AccountNegotiation negotiation) {

        new ApiRequest<>(requestUrl, params, UserInfo.class, new ResultCallback<UserInfo>() {
            @Override
            public void onResult(Result2<UserInfo> result) {
                Logger2.debug("****** 4.0 Login-Exchange token: %s", result);
                Logger2.info("====== 4.0 Login-Exchange token: %s", result.isSuccess());

                if (result.isSuccess()) {

                    UserInfo userInfo = result.getData();

                    // Any other successful code passes the phone and account list filled by
                    // UserInfo.parse to the negotiation, which chooses an account.
                    if (result.getCode() == 100) {
                        // The listener is called directly here, so it must not be null;
                        // notifyLoginFinished, by contrast, only logs a null listener.
                        listener.onLoginFinished(0L, result.getMessage(), LoginSession.fromUserInfo(userInfo));
                    } else {
                        negotiation.onMultiAccount(userInfo.phone, userInfo.accounts);
                    }

                } else {
                    LoginManager.notifyLoginFinished(listener, result.getCode(), result.getMessage());
                }
            }
        }).execute();
    }

    /**
     * 登录接口
     *
     * @param requestUrl
     * @param params
     * @param listener
     */
    public static void exchangeToken(String requestUrl, Map<String, String> params, final LoginCallback2 listener) {

        new ApiRequest<>(requestUrl, params, UserInfo.class, new ResultCallback<UserInfo>() {
            @Override
            public void onResult(Result2<UserInfo> result) {
                Logger2.debug("****** 4.0 Login-Exchange token: %s", result);
                Logger2.info("====== 4.0 Login-Exchange token: %s", result.isSuccess());

                if (result.isSuccess()) {

                    UserInfo userInfo = result.getData();

                    if (result.getCode() == 100) {
                        listener.onLoginFinished(0L, result.getMessage(), LoginSession.fromUserInfo(userInfo));
                    } else {
                        // A successful reply with any code other than 100 is reported as a failure
                        // with that code.
                        LoginManager.notifyLoginFinished(listener, result.getCode(), result.getMessage());
                    }

                } else {
                    LoginManager.notifyLoginFinished(listener, result.getCode(), result.getMessage());
                }
            }
        }).execute();
    }

}
