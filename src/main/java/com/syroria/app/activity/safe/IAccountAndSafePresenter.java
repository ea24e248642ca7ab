/*
 * Presenter type for the account-and-safety screen; it adds no methods to IBasePresenter.
 */
package com.syroria.app.activity.safe;

import com.syroria.app.presenter.IBasePresenter;

public interface IAccountAndSafePresenter extends IBasePresenter {
}
