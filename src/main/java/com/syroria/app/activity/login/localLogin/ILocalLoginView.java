/*
 * View contract for local login: the presenter calls getUserInfoSuccess with the login type and
 * account data once sign-in completes.
 */
package com.syroria.app.activity.login.localLogin;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.view.IBaseView;

public interface ILocalLoginView extends IBaseView {
    void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE type, LoginEntity.DataBean dataBean);
}
