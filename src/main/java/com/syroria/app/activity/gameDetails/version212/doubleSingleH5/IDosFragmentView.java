/*
 * Callbacks the fragment gets when the game list, or one game's info, has loaded.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.view.IBaseView;

public interface IDosFragmentView extends IBaseView {

    void getGameListSuccess(AllGamesEntity gameList);

    void getGameInfoSuccess(GameInfoEntity.DataBean gameInfoEntity, String gamePath, int type);
}
