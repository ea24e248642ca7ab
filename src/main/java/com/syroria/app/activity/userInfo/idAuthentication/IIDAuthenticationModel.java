package com.syroria.app.activity.userInfo.idAuthentication;

import com.syroria.app.model.IBaseModel;

public interface IIDAuthenticationModel extends IBaseModel {
    void getIdCard();

    void saveIdCard(String name, String idCard);
}
