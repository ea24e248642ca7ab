/*
 * Presenter operations the web login activities call to start third-party logins and user-detail
 * loads, plus getUserInfoSuccess for reporting a finished lookup.
 */
package com.syroria.app.activity.login;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.presenter.IBasePresenter;

public interface IWebLoginPresenter extends IBasePresenter {
    void login4Third(ThirdLoginHelper.LOGIN_TYPE loginType, String token, String openID);

    void getUserInfo(LoginEntity.DataBean dataBean, ThirdLoginHelper.LOGIN_TYPE local);

    void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE login_type, LoginEntity.DataBean dataBean);
}
