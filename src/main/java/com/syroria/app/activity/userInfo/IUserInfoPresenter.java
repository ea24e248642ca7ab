/*
 * Presenter contract between the user-info screens and the model. Request methods mirror
 * IUserInfoModel. The *Success methods receive results for the view. getPlayerSuccess takes a
 * whole PlayerHomeEntity, while the view receives only its DataBean.
 */
package com.syroria.app.activity.userInfo;

import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IUserInfoPresenter extends IBasePresenter {
    void getUserInfo();

    void getIdCard();

    void getIdCardSuccess(IdCardEntity idCardEntity);

    void deleteCard(String id);

    void getPlayerSuccess(PlayerHomeEntity data);

    void setBirthdayForGuideSuccess();

    void setBirthdayFo4Guide(String birthday);

    void editUserNick(String nick);

    void uploadAvatar(String filePath);

    void uploadUserCard(String json);

    void editSex(String sex);

    void setSexSuccess();

    void setBirthday(String birthday);

    void setBirthdaySuccess();


    void setCombatVisibility(String isVisibility);

    void updateSortCard(String sortInfo);
}
