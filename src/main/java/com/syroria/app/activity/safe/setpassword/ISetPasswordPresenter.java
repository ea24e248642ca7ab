/*
 * Presenter contract that the activity calls with only the validated new password.
 */
package com.syroria.app.activity.safe.setpassword;

import com.syroria.app.presenter.IBasePresenter;

public interface ISetPasswordPresenter extends IBasePresenter {

    void setPassword(String new_);
}
