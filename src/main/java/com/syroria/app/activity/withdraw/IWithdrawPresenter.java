/*
 * Presenter calls for the withdraw screen. status and action are requests from the view, and the
 * remaining methods match IWithdrawView's one for one.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.presenter.IBasePresenter;

public interface IWithdrawPresenter extends IBasePresenter {
    void status();

    void bindWx();

    void updateStatus(WithdrawStatusBean statusBean);

    void checkPicCode(String picCode);

    void action(int id, String picCode);

    void lackCoin();

    void updateActionSuccess(WithdrawActionEntity actionEntity);
}
