/*
 * Presenter contract for the played-games screen. The view's two requests go down to the model,
 * and the model returns results through the two success methods, with flag and position unchanged
 * from the request.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPlayedGamesFragmentPresenter extends IBasePresenter {
    void getGameList();
    void getGameInfo(String flag,int position);
    void getGameInfoSuccess(GameInfoEntity.DataBean bean,String flag,int position);
    void getGameListSuccess(AllGamesEntity entity);
}
