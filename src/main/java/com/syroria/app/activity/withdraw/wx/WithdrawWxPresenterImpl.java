/*
 * Relays calls between screen and model. Requests from the activity go to the model, and results
 * from the model go back to the view. getModel builds the model with this presenter as its
 * callback target. Failures are shown in the SHOW_NO_WIFI mode.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.activity.withdraw.WithdrawActionEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class WithdrawWxPresenterImpl extends BasePresenter<IWithdrawWxView, IWithdrawWxModel> implements IWithdrawWxPresenter {

    public WithdrawWxPresenterImpl(IWithdrawWxView baseView) {
        super(baseView);
    }

    @Override
    protected IWithdrawWxModel getModel() {
        // Passing this lets the model send its results back through this presenter.
        return new WithdrawWxModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * Left empty; loading starts when the activity's init calls status.
     */
    @Override
    protected void load() {

    }

    @Override
    public void status() {
        model.status();
    }

    @Override
    public void updateStatus(WithdrawWxStatusBean bean) {
        baseView.updateStatus(bean);
    }

    @Override
    public void action(int id,String verify) {
        model.action(id,verify);
    }

    @Override
    public void updateActionSuccess(WithdrawActionEntity entity) {
        baseView.updateActionSuccess(entity);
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
