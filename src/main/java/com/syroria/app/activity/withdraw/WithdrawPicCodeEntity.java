/*
 * Response wrapper whose data payload is a WithdrawPicCodeBean, read for its image URL.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.entity.BaseEntity;

public class WithdrawPicCodeEntity extends BaseEntity<WithdrawPicCodeBean> {
}
