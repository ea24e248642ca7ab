/*
 * Presenter contract for the all-games screen: the two requests and their success callbacks.
 * getGameInfo takes position before type, while getGameInfoSuccess receives type before position.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IAllGamesFragmentPresenter extends IBasePresenter {

    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String gameId, int type, int position);

    void getGameInfo(String sGameId, int position, int type);

    void getGameListSuccess(AllGamesEntity entity);

    void getGameList();
}
