/*
 * Joins both sides of the recharge flow: request methods RechargeActivity calls, matching
 * IRechargeModel, and result callbacks with the same signatures as IRechargeView.
 */
package com.syroria.app.activity.recharge;

import com.syroria.app.entity.OrderStatusEntity;
import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.entity.Pay4399ResultEntity;
import com.syroria.app.entity.PayEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IRechargePresenter extends IBasePresenter {
    void getOrderSignSuccess(OrderStatusEntity.DataBean t);

    void getPayInfoSuccess(PayEntity.DataBean t, String payType);

    void get4399PayInfoSuccess(Pay4399Entity.DataBean t, String payType, String localOrderID);

    void on4399PaySuccess(Pay4399ResultEntity t, String payType, String localOrderID);

    void showYearLess8();

    void saveIDCardSuccess(String t);

    void saveIDCard(String realName, String realCardId, String payType);

    /**
     * RechargeActivity passes the pay type first and the goods id second; IRechargeModel's method
     * takes them in the reverse order.
     */
    void getOrderSignV212(String pay_type, String goods_id);

    void getOrderByGamePay(String game_flag, String game_ext, String game_mark, String money, String paytype);

    /**
     * Takes the pay type first, while IRechargeModel.getOrderSign takes the local order id first
     * and a game_terrace second.
     */
    void getOrderSign(String pay_type, String localOrderID);

    void start4399Pay(Pay4399Entity.DataBean params, String payType, String localOrderID);

    void getOrderStatus(String orderid);
}
