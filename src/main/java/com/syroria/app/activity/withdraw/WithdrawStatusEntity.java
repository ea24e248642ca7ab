/*
 * Response wrapper whose data payload is a WithdrawStatusBean, passed on by
 * WithdrawModelImpl.status.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.entity.BaseEntity;

public class WithdrawStatusEntity extends BaseEntity<WithdrawStatusBean> {
}
