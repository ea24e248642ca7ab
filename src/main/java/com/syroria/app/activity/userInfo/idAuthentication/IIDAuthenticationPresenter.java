package com.syroria.app.activity.userInfo.idAuthentication;

import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IIDAuthenticationPresenter extends IBasePresenter {
    void getIdCard();

    void getIdCardSuccess(IdCardEntity entity);

    void saveIdCard(String name, String idCard);

    void saveIdCardSuccess(String message);
}
