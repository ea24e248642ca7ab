/*
 * View callbacks the presenter uses to hand over the game list, and one game's info with its flag
 * and position.
 */
package com.syroria.app.activity.gameDetails;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IndexEntity;
import com.syroria.app.view.IBaseView;

public interface GameDetailsView extends IBaseView {

    void getGameListSuccess(IndexEntity data);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position);


}
