/*
 * Contract for each operator login backend: init2 receives the fetched config when the backend is
 * newly selected, requestLogin prepares a login, startLogin shows the authorisation window,
 * selectAccount continues after a multi-account prompt, and getName decides whether a held backend
 * can be reused.
 */
package cn.m4399.login.union.main;

import android.app.Activity;

import common.AccountNegotiation;
import app.gamedetail.AuthUiConfig;
import app.gamedetail.LoginCallback2;
import app.gamedetail.PreLoginStatus;
import app.gamedetail.ResultCallback2;

public interface LoginImpl {
    void init2(ClientConfig config, ResultCallback2 callback);

    void requestLogin(ResultCallback2 callback);

    void startLogin(Activity activity, ClientConfig modle, AuthUiConfig uiConfig, LoginCallback2 listener, AccountNegotiation negotiation);

    void selectAccount(String username);

    PreLoginStatus getAuthResult();

    String getName();
}
