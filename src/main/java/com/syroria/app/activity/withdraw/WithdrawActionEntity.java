/*
 * Response wrapper whose getData returns the WithdrawActionBean from a withdrawal request.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.entity.BaseEntity;

public class WithdrawActionEntity extends BaseEntity<WithdrawActionBean> {

}
