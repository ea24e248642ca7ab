/*
 * Presenter contract: getPlayerHomeData starts a fetch for a user id, and getPlayerHomeDataSuccess
 * receives the loaded data.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPlayerHomeTabPresenter extends IBasePresenter {

    void getPlayerHomeData(String uid);

    void getPlayerHomeDataSuccess(PlayerHomeEntity.DataBean body);
}
