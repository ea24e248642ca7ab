package com.syroria.app.activity.withdraw.alipay.modify;

/*
 * 修改支付宝完毕后的通知事件
 */
public class ModifyAlipayEvent {
}
