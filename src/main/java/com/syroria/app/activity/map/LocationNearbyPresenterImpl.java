/*
 * Presenter for the nearby-location screen. It gives its base class a LocationNearbyModelImpl
 * wired back to itself and SHOW_NO_WIFI as the failure display mode, and it forwards nearby POI
 * requests to the inherited model.
 */
package com.syroria.app.activity.map;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class LocationNearbyPresenterImpl extends BasePresenter<ILocationNearbyView, ILocationNearbyModel> implements ILocatinNearbyPresenter {
    public LocationNearbyPresenterImpl(ILocationNearbyView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ILocationNearbyModel getModel() {
        return new LocationNearbyModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void loadPoiNearbyData() {
        model.loadPoiNearbyData();
    }
}
