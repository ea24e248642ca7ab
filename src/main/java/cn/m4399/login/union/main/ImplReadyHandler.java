/*
 * Continues a loginWithActivity call after LoginImplSelector has picked a backend: on code 0 with
 * a backend it stores the caller's listener on the LoginManager and starts the login window with
 * the fetched config; otherwise it reports the code and message to the listener with no session.
 */
package cn.m4399.login.union.main;

import android.app.Activity;

import app.gamedetail.Result2;

class ImplReadyHandler implements LoginImplSelector.ImplResultCallback {
    final LoginStarter starter;
    final Result2 result;

    ImplReadyHandler(LoginStarter starter, Result2 result) {
        this.starter = starter;
        this.result = result;
    }

    @Override
    public void onImplResult(long code, String msg, LoginImpl impl) {
        if (code == 0 && impl != null) {

            // set listener
            starter.manager.loginListener = starter.listener;

            impl.startLogin(starter.activity, (ClientConfig) result.getData(), starter.uiConfig, starter.listener, starter.negotiation);


        } else {
            starter.listener.onLoginFinished(code, msg, null);
        }


    }
}
