/*
 * Model contract for local login: one call that signs in with a third-party token and openId.
 */
package com.syroria.app.activity.login.localLogin;

import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.model.IBaseModel;

public interface ILocalLoginModel extends IBaseModel {
    void login4Third(ThirdLoginHelper.LOGIN_TYPE type, String token, String openId);
}
