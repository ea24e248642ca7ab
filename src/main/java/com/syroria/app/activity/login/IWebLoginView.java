/*
 * View callback that receives the login type and account data once user details have loaded.
 */
package com.syroria.app.activity.login;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.view.IBaseView;

public interface IWebLoginView extends IBaseView {
    void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE login_type, LoginEntity.DataBean dataBean);
}
