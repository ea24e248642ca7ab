/*
 * Presenter contract that adds one operation, loadPoiNearbyData, to IBasePresenter.
 */
package com.syroria.app.activity.map;

import com.syroria.app.presenter.IBasePresenter;


public interface ILocatinNearbyPresenter extends IBasePresenter{

    void loadPoiNearbyData();
}
