/*
 * Presenter contract: forwards profile fields and the birthday flag and date, and reports save
 * success back.
 */
package com.syroria.app.activity.perfectUserInfo;

import com.syroria.app.presenter.IBasePresenter;

public interface IPerfectUserInfoPresenter extends IBasePresenter {

    void perfectUserInfoSuccess();

    void setUserInfo(String nickName,String sex,String imgPath,boolean editBirthday,String date);
}
