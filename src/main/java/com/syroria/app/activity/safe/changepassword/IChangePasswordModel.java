/*
 * Model contract taking the old password first and the new password second.
 */
package com.syroria.app.activity.safe.changepassword;

import com.syroria.app.model.IBaseModel;

public interface IChangePasswordModel extends IBaseModel {

    void changePassword(String old, String confirm);

}
