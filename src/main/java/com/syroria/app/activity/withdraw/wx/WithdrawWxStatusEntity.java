/*
 * Holds the status reply; getData yields the WithdrawWxStatusBean.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.entity.BaseEntity;

public class WithdrawWxStatusEntity extends BaseEntity<WithdrawWxStatusBean> {


}
