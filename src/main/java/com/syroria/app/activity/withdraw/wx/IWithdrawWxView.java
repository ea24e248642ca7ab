/*
 * Declares what the screen must show for each outcome of a status load or a withdrawal request.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.activity.withdraw.WithdrawActionEntity;
import com.syroria.app.view.IBaseView;

public interface IWithdrawWxView extends IBaseView {

    void updateStatus(WithdrawWxStatusBean bean);

    void updateActionSuccess(WithdrawActionEntity entity);

    void checkPicCode(String url);
    void lackCoin();
}
