/*
 * Callbacks through which the recharge screen receives request results; RechargeActivity
 * implements them to launch payment apps, poll order status and show dialogs.
 */
package com.syroria.app.activity.recharge;

import com.syroria.app.entity.OrderStatusEntity;
import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.entity.Pay4399ResultEntity;
import com.syroria.app.entity.PayEntity;
import com.syroria.app.view.IBaseView;

public interface IRechargeView extends IBaseView {

    /**
     * RechargeActivity reads the order status here, treating "2" as paid.
     */
    void getOrderSignSuccess(OrderStatusEntity.DataBean t);

    void getPayInfoSuccess(PayEntity.DataBean t, String payType);

    void get4399PayInfoSuccess(Pay4399Entity.DataBean t, String payType, String localOrderID);

    void on4399PaySuccess(Pay4399ResultEntity t, String payType, String localOrderID);

    void showYearLess8();

    void saveIDCardSuccess(String t);
}
