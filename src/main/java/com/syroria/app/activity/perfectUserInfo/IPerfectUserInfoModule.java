/*
 * Contract for the model layer that stores a user's nickname, sex and avatar path.
 */
package com.syroria.app.activity.perfectUserInfo;

import com.syroria.app.model.IBaseModel;

public interface IPerfectUserInfoModule extends IBaseModel {


    void setUserInfo(String nickName,String sex,String imgPath);
}
