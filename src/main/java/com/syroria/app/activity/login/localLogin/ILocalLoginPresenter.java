/*
 * Presenter contract for local login: the view passes third-party credentials to login4Third, and
 * a finished login comes back through getUserInfoSuccess.
 */
package com.syroria.app.activity.login.localLogin;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.presenter.IBasePresenter;

public interface ILocalLoginPresenter extends IBasePresenter {

    void login4Third(ThirdLoginHelper.LOGIN_TYPE type, String token, String openId);
    void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE type, LoginEntity.DataBean dataBean);
}
