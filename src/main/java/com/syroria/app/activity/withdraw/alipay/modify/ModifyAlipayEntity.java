package com.syroria.app.activity.withdraw.alipay.modify;

import com.syroria.app.entity.BaseEntity;

/*
* 修改支付宝信息的Entity
* */
public class ModifyAlipayEntity extends BaseEntity<ModifyAlipayBean> {
}
