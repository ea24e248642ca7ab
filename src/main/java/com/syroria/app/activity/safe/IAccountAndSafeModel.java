/*
 * Model type for the account-and-safety screen; it adds no methods to IBaseModel.
 */
package com.syroria.app.activity.safe;

import com.syroria.app.model.IBaseModel;

public interface IAccountAndSafeModel extends IBaseModel {
}
