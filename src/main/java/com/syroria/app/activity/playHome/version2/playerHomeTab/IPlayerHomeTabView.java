/*
 * View contract that receives a player's loaded home data for display.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

public interface IPlayerHomeTabView extends IBaseView {

    void getPlayerHomeDataSuccess(PlayerHomeEntity.DataBean body);

}
