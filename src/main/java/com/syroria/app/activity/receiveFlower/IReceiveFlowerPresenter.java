/*
 * Presenter contract: the view asks for received flowers, and the model reports the fetched page
 * back through getReceiveFlowerSuccess.
 */
package com.syroria.app.activity.receiveFlower;

import com.syroria.app.entity.ReceiveFlowerEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IReceiveFlowerPresenter extends IBasePresenter {

    void getReceiveFlower();

    void getReceiveFlowerSuccess(ReceiveFlowerEntity.DataBean dataBean);

}
