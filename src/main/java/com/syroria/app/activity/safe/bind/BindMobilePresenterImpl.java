/*
 * Relays view requests to BindMobileModelImpl and model results back to the view. It loads nothing
 * on its own and asks for toasts on failure. getCheckCode passes its argument to model.getCode,
 * and sendCodeSuccess leads to the same view callback as getCodeSuccess.
 */
package com.syroria.app.activity.safe.bind;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class BindMobilePresenterImpl extends BasePresenter<IBindMobileView, IBindMobileModel> implements IBindMobilePresenter  {
    BindMobilePresenterImpl(IBindMobileView baseView) {
        super(baseView);
    }

    @Override protected void load() {

    }

    @Override protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override protected IBindMobileModel getModel() {
        return new BindMobileModelImpl(this);
    }

    @Override public void getCodeSuccess() {
        baseView.getCodeSuccess();
    }

    @Override public void bindMobileSuccess() {
        baseView.bindMobileSuccess();
    }

    @Override public void getCheckCode(String username) {
        model.getCode(username);
    }

    @Override public void sendCodeSuccess() {
        baseView.getCodeSuccess();
    }

    @Override public void bindMobile(String mobile, String code) {
        model.bindMobile(mobile, code);
    }
}
