/*
 * View contract for the all-games screen. It receives a fetched game's info with its id, type and
 * position, or the full game list.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.view.IBaseView;

public interface IAllGamesFragmentView extends IBaseView {

    void getGameInfoSuccess(GameInfoEntity.DataBean dataEntity, String gameId, int type, int position);

    void getGameListSuccess(AllGamesEntity indexList);
}
