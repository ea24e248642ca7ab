/*
 * Model contract: fetch the game list, and fetch one game's info.
 */
package com.syroria.app.activity.gameDetails;

import com.syroria.app.model.IBaseModel;

public interface GameDetailsModel extends IBaseModel {

    void getGameList();

    void getGameInfo(String flag, int position);
}
