/*
 * Links view and model. getGameList and getGameInfo start requests, and the two success methods
 * carry the results back to the view.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IDosFragmentPresenter extends IBasePresenter {
    void getGameList();

    void getGameListSuccess(AllGamesEntity gameList);

    void getGameInfo(String game, int type);

    void getGameInfoSuccess(GameInfoEntity.DataBean gameInfoEntity, String gamePath, int type);
}
