/*
 * Requests from the test screen, plus debugLoginSuccess, which the model calls once a login or
 * registration has finished.
 */
package com.syroria.app.activity.gameDebug;

import com.syroria.app.presenter.IBasePresenter;

public interface IGameDebugPresenter extends IBasePresenter{
    void debugLogin(String mobile,String password);

    void debugLoginSuccess();

    void register(String mobile, String password);

    void addFriend(String uid);
}
