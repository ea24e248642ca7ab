/*
 * Model operations behind web login: logging in with a third-party token and openID, and loading
 * user details for a login of a given type.
 */
package com.syroria.app.activity.login;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.model.IBaseModel;

public interface IWebLoginModel extends IBaseModel {
    void login4Third(ThirdLoginHelper.LOGIN_TYPE loginType, String token, String openID);

    void getUserInfo(LoginEntity.DataBean dataBean,ThirdLoginHelper.LOGIN_TYPE type);
}
