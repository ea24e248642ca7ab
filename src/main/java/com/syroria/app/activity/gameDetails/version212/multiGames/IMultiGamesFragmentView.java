/*
 * Callbacks the presenter invokes on the fragment: open the room search, or deliver the team game
 * list, the full game list or one game's info.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.view.IBaseView;

public interface IMultiGamesFragmentView extends IBaseView {

    void searchRoom();

    void getMultiGameListSuccess(GameListEntity.DataBean dataBean);

    void getGameListSuccess(AllGamesEntity entity);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position);

}
