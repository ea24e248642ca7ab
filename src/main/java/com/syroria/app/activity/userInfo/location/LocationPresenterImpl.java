/*
 * Presenter used by both location screens; it passes the save call to its model and selects toast
 * display for failures.
 */
package com.syroria.app.activity.userInfo.location;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class LocationPresenterImpl extends BasePresenter<ILocationView, ILocationModel> implements ILocationPresenter {
    public LocationPresenterImpl(ILocationView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    /**
     * Empty: neither screen fetches data through the presenter, since both read assets or intent
     * extras.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ILocationModel getModel() {
        return new LocationModelImpl(this);
    }


    @Override
    public void setCity(String province, String city) {
        model.setCity(province, city);
    }

}
