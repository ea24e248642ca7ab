/*
 * Declares the recharge requests: saving real-name ID data, creating coin or game orders, signing
 * an order, starting the 4399 payment and querying order status.
 */
package com.syroria.app.activity.recharge;

import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.model.IBaseModel;

public interface IRechargeModel extends IBaseModel {
    void saveIDCard(String realName, String realCardId, String payType);

    /**
     * Goods id comes first here, pay type first in the presenter's method of the same name.
     */
    void getOrderSignV212(String goods_id, String pay_type);

    void getOrderByGamePay(String game_flag, String game_ext, String game_mark, String money, String paytype);

    void getOrderSign(String localOrderID, String game_terrace);

    void start4399Pay(Pay4399Entity.DataBean params, String payType, String localOrderID);

    void getOrderStatus(String orderid);
}
