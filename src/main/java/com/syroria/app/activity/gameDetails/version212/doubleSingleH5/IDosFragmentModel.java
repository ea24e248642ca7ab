/*
 * Requests the model serves: the full game list, and one game's info by path, with an int that is
 * returned with the answer.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import com.syroria.app.model.IBaseModel;

public interface IDosFragmentModel extends IBaseModel {

    void getGameList();

    void getGameInfo(String game, int type);
}
