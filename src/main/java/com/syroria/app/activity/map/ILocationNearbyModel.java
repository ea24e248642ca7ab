/*
 * Model contract that extends IBaseModel with the single operation loadPoiNearbyData.
 */
package com.syroria.app.activity.map;

import com.syroria.app.model.IBaseModel;


public interface ILocationNearbyModel extends IBaseModel{

    void loadPoiNearbyData();
}
