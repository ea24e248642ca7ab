/*
 * Names the calls passed between screen and model: status and action go down, and each result
 * comes back through its own method.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.activity.withdraw.WithdrawActionEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IWithdrawWxPresenter extends IBasePresenter {
    void status();
    void updateStatus(WithdrawWxStatusBean bean);

    void action(int id,String verify);
    void updateActionSuccess(WithdrawActionEntity entity);

    void checkPicCode(String url);
    void lackCoin();
}
