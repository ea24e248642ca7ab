/*
 * Presenter for the all-games screen that only fills in the base hooks: it creates
 * AllGameActivityModelImpl, loads nothing in load, and reports failures with the no-network
 * display mode.
 */
package com.syroria.app.activity.gameDetails.version212;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class AllGameActivityPresenterImpl extends BasePresenter<IAllGameActivityView, IAllGameActivityModel> implements IAllGameActivityPresenter {
    public AllGameActivityPresenterImpl(IAllGameActivityView baseView) {
        super(baseView);
    }

    @Override
    protected IAllGameActivityModel getModel() {
        return new AllGameActivityModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }
}
