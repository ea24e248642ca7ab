/*
 * Contract between model, holder and fragment. Request methods here are forwarded to the model,
 * searchRoom goes to the view, and success callbacks are invoked by the model with parsed server
 * data.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IMultiGamesFragmentPresenter extends IBasePresenter {

    void searchRoom();

    void getMultiGameListSuccess(GameListEntity.DataBean dataBean);

    void getMultiGameList();

    void getGameList();

    void getGameListSuccess(AllGamesEntity entity);

    void getGameInfo(String flag, int position);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position);
}
