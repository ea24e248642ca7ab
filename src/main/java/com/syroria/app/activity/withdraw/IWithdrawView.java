/*
 * Screen callbacks for the withdraw flow; WithdrawActivity handles each one with a dialog or an
 * update of what is shown.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.view.IBaseView;

public interface IWithdrawView extends IBaseView {
    void bindWx();

    void updateStatus(WithdrawStatusBean statusBean);

    void updateActionSuccess(WithdrawActionEntity actionEntity);

    void checkPicCode(String picCode);

    void lackCoin();
}
