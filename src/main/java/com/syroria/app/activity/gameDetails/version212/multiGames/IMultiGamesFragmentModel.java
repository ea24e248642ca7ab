/*
 * Declares the three server requests the multi-games model performs for its presenter.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import com.syroria.app.model.IBaseModel;

public interface IMultiGamesFragmentModel extends IBaseModel {

    void getMultiGameList();

    void getGameList();

    void getGameInfo(String flag, int position);
}
