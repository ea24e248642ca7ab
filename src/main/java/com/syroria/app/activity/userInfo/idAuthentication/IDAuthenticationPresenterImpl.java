package com.syroria.app.activity.userInfo.idAuthentication;

import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class IDAuthenticationPresenterImpl extends BasePresenter<IIDAuthenticationView, IIDAuthenticationModel> implements IIDAuthenticationPresenter {
    IDAuthenticationPresenterImpl(IIDAuthenticationView baseView) {
        super(baseView);
    }

    @Override protected void load() {

    }

    @Override protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override protected IIDAuthenticationModel getModel() {
        return new IDAuthenticationModelImpl(this);
    }

    @Override public void getIdCard() {
        model.getIdCard();
    }

    @Override public void getIdCardSuccess(IdCardEntity entity) {
        baseView.getIdCardSuccess(entity);
    }

    @Override public void saveIdCard(String name, String idCard) {
        model.saveIdCard(name, idCard);
    }

    @Override public void saveIdCardSuccess(String message) {
        baseView.saveIdCardSuccess(message);
    }
}
