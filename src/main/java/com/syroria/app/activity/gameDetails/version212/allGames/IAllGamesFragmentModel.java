/*
 * Data operations for the all-games screen: fetching one game's info and fetching the game list.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import com.syroria.app.model.IBaseModel;

public interface IAllGamesFragmentModel extends IBaseModel {

    void getGameInfo(String sGameId, int position, int type);

    void getGameList();

}
