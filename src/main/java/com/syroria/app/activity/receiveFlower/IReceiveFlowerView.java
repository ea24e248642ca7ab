/*
 * View contract that receives one fetched page of received-flower data from the presenter.
 */
package com.syroria.app.activity.receiveFlower;

import com.syroria.app.entity.ReceiveFlowerEntity;
import com.syroria.app.view.IBaseView;

public interface IReceiveFlowerView extends IBaseView {

    void getReceiveFlowerSuccess(ReceiveFlowerEntity.DataBean dataBean);

}
