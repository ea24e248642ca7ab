/*
 * Carries the arguments of one loginWithActivity call across the asynchronous config load. When
 * the config arrives, a successful result goes on to backend selection with an ImplReadyHandler
 * that holds this starter and the result. A failed result is reported to the listener through
 * notifyLoginFinished with its code and message.
 */
package cn.m4399.login.union.main;

import android.app.Activity;

import common.AccountNegotiation;
import app.gamedetail.AuthUiConfig;
import app.gamedetail.LoginCallback2;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;

class LoginStarter implements ResultCallback<ClientConfig> {

    final LoginManager manager;
    final LoginCallback2 listener;
    final Activity activity;
    final AuthUiConfig uiConfig;
    final AccountNegotiation negotiation;

    LoginStarter(LoginManager manager, LoginCallback2 listener, Activity activity, AuthUiConfig uiConfig, AccountNegotiation negotiation) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.uiConfig = uiConfig;
        this.negotiation = negotiation;
    }

    @Override
    public void onResult(Result2<ClientConfig> result) {
        if (result.isSuccess()) {
            manager.implSelector.initLoginImpl(result.getData(), new ImplReadyHandler(LoginStarter.this, result));
        } else {
            LoginManager.notifyLoginFinished(listener, result.getCode(), result.getMessage());
        }
    }
}
