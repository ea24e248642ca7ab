/*
 * Contract for the model that fetches received-flower data for its presenter.
 */
package com.syroria.app.activity.receiveFlower;

import com.syroria.app.model.IBaseModel;

public interface IReceiveFlowerModel extends IBaseModel {

    void getReceiveFlower();

}
