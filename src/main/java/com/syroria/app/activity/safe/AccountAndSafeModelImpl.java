/*
 * Model for the account-and-safety screen; it adds nothing beyond BaseModel, which keeps the
 * presenter.
 */
package com.syroria.app.activity.safe;

import com.syroria.app.model.BaseModel;

public class AccountAndSafeModelImpl extends BaseModel<IAccountAndSafePresenter> implements IAccountAndSafeModel {
    public AccountAndSafeModelImpl(IAccountAndSafePresenter presenter) {
        super(presenter);
    }
}
