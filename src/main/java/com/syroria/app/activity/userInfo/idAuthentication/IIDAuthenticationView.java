package com.syroria.app.activity.userInfo.idAuthentication;

import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.view.IBaseView;

public interface IIDAuthenticationView extends IBaseView {
    void getIdCardSuccess(IdCardEntity entity);

    void saveIdCardSuccess(String message);
}
