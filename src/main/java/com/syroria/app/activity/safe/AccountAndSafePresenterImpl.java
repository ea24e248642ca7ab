/*
 * Presenter for the account-and-safety screen. It creates its empty model, loads nothing on its
 * own and asks the base presenter for the SHOW_NO_WIFI mode when something fails.
 */
package com.syroria.app.activity.safe;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class AccountAndSafePresenterImpl extends BasePresenter<IAccountAndSafeView, IAccountAndSafeModel> implements IAccountAndSafePresenter {
    public AccountAndSafePresenterImpl(IAccountAndSafeView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IAccountAndSafeModel getModel() {
        return new AccountAndSafeModelImpl(this);
    }

    @Override
    protected void load() {

    }
}
