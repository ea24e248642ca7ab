/*
 * Model for the nearby-location screen that hands its presenter to BaseModel and provides the
 * nearby-POI load entry point.
 */
package com.syroria.app.activity.map;

import com.syroria.app.model.BaseModel;

public class LocationNearbyModelImpl extends BaseModel<ILocatinNearbyPresenter> implements ILocationNearbyModel {

    public LocationNearbyModelImpl(ILocatinNearbyPresenter iPresenter) {
        super(iPresenter);
    }

    @Override
    public void loadPoiNearbyData() {

    }
}
