/*
 * Data-layer requests for user info and the user's cards. Every parameter is a String, including
 * JSON payloads and sort data, and every method returns void.
 */
package com.syroria.app.activity.userInfo;

import com.syroria.app.model.IBaseModel;

public interface IUserInfoModel extends IBaseModel {
    void getUserInfo();

    void getIdCard();

    void deleteCard(String  identity);

    void setBirthdayFo4Guide(String birthday);

    void editUserNick(String nick);

    void uploadAvatar(String filePath);

    void uploadUserCard(String json);

    void editSex(String value);

    void setBirthday(String birthday);

    void setCombatVisibility(String isVisibility);

    void updateSortCard(String sortJson);
}
