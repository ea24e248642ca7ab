/*
 * Receives the presenter's results: the played-games list, and one game's details with the flag
 * and position the request carried.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.view.IBaseView;

public interface IPlayedGamesFragmentView extends IBaseView {
    void getGameListSuccess(AllGamesEntity entity);
    void getGameInfoSuccess(GameInfoEntity.DataBean bean, String flag, int i);
}
