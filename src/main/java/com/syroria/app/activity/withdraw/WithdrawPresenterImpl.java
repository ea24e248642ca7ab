/*
 * Presenter between the withdraw view and WithdrawModelImpl. Requests from the view go to the
 * model, and each model callback goes unchanged to the matching view method. load does nothing, so
 * data arrives only when status or action is called. Failures use the no-network display mode.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class WithdrawPresenterImpl extends BasePresenter<IWithdrawView, IWithdrawModel> implements IWithdrawPresenter{

    public WithdrawPresenterImpl(IWithdrawView v) {
        super(v);
    }

    @Override
    protected IWithdrawModel getModel() {
        return new WithdrawModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    public void status() {
        model.status();
    }

    @Override
    public void updateStatus(WithdrawStatusBean bean) {
        baseView.updateStatus(bean);
    }

    @Override
    public void action(int type, String code) {
        model.action(type, code);
    }

    @Override
    public void updateActionSuccess(WithdrawActionEntity object) {
        baseView.updateActionSuccess(object);
    }

    @Override
    public void bindWx() {
        baseView.bindWx();
    }

    @Override
    public void checkPicCode(String url) {
        baseView.checkPicCode(url);
    }

    @Override
    public void lackCoin() {
        baseView.lackCoin();
    }
}
