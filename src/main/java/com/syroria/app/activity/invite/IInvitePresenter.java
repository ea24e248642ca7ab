/*
 * Presenter calls of the invite screen: submit an entered invite code, or fetch the invite status.
 */
package com.syroria.app.activity.invite;

import com.syroria.app.presenter.IBasePresenter;

public interface IInvitePresenter extends IBasePresenter{

    void action(String code);

    void status();
}
