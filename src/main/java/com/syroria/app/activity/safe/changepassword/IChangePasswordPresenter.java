/*
 * Presenter contract that the activity calls with the old and new password, in that order.
 */
package com.syroria.app.activity.safe.changepassword;

import com.syroria.app.presenter.IBasePresenter;

public interface IChangePasswordPresenter extends IBasePresenter {

 void changePassword(String old, String confirm);


}
