/*
 * Callbacks the presenter invokes once user-info requests succeed. Both activities shown implement
 * all of them with empty bodies.
 */
package com.syroria.app.activity.userInfo;

import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

public interface IUserInfoView extends IBaseView {
    void getIdCard(IdCardEntity idCardEntity);

    void getPlayerSuccess(PlayerHomeEntity.DataBean data);

    void setBirthdayForGuideSuccess();

    void setSexSuccess();

    void setBirthdaySuccess();


}
