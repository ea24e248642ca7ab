/*
 * Model contract that sends a single new password, with no old password.
 */
package com.syroria.app.activity.safe.setpassword;

import com.syroria.app.model.IBaseModel;

public interface ISetPasswordModel extends IBaseModel {
    void changePassword(String new_);
}
