/*
 * Presenter for web login that forwards login4Third and getUserInfo to its WebLoginModelImpl and
 * passes the model's success callback on to the view. It loads nothing on start and asks for
 * failures to be shown as a toast.
 */
package com.syroria.app.activity.login;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class WebLoginPresenterImpl extends BasePresenter<IWebLoginView, IWebLoginModel> implements IWebLoginPresenter {

    public WebLoginPresenterImpl(IWebLoginView iWebLoginView) {
        super(iWebLoginView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IWebLoginModel getModel() {
        // The model receives this presenter, so its success callback can reach getUserInfoSuccess
        // below.
        return new WebLoginModelImpl(this);
    }

    @Override
    public void getUserInfo(LoginEntity.DataBean bean, ThirdLoginHelper.LOGIN_TYPE type) {
        model.getUserInfo(bean, type);
    }

    @Override
    public void login4Third(ThirdLoginHelper.LOGIN_TYPE type, String token, String openId) {
        model.login4Third(type, token, openId);
    }

    @Override
    public void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE type, LoginEntity.DataBean bean) {
        baseView.getUserInfoSuccess(type, bean);
    }
}
