/*
 * Presenter contract that passes the leave-game call and its flag on to the model.
 */
package com.syroria.app.activity.webGame;

import com.syroria.app.presenter.IBasePresenter;

public interface IWebGamePresenter extends IBasePresenter {
    void H5leaveGame(String flag);
}
