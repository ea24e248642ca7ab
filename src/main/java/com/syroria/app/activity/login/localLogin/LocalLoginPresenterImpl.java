/*
 * Connects the local login view to LocalLoginModelImpl. It forwards login4Third to the model and
 * passes the model's success callback back to the view unchanged, with the same login type and
 * data.
 */
package com.syroria.app.activity.login.localLogin;

import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class LocalLoginPresenterImpl extends BasePresenter<ILocalLoginView,ILocalLoginModel> implements ILocalLoginPresenter {

    public LocalLoginPresenterImpl(ILocalLoginView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Request failures on this screen are shown to the user as a toast.
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected ILocalLoginModel getModel() {
        return new LocalLoginModelImpl(this);
    }

    /**
     * Empty, so nothing loads automatically; work starts only when the view calls login4Third.
     */
    @Override
    protected void load() {

    }

    @Override
    public void login4Third(ThirdLoginHelper.LOGIN_TYPE ways,String uid, String token) {
        model.login4Third(ways,uid, token);
    }

    @Override
    public void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE ways, LoginEntity.DataBean data) {
        baseView.getUserInfoSuccess(ways, data);
    }
}
