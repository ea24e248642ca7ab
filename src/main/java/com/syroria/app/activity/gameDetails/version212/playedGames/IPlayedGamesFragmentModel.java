/*
 * Declares the two requests: the game list, and one game's details.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import com.syroria.app.model.IBaseModel;

public interface IPlayedGamesFragmentModel extends IBaseModel {
    void getGameList();
    void getGameInfo(String flag,int position);
}
