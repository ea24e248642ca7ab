/*
 * View contract that adds a password-change success callback to the base view.
 */
package com.syroria.app.activity.safe.changepassword;

import com.syroria.app.view.IBaseView;

public interface IChangePasswordeView extends IBaseView {

    void changePasswordSuccess();
}
