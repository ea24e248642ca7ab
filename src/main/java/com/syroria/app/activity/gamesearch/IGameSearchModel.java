/*
 * Search-screen data operations, each answered asynchronously through presenter callbacks.
 */
package com.syroria.app.activity.gamesearch;

import com.syroria.app.model.IBaseModel;

public interface IGameSearchModel extends IBaseModel {

    void getHotSearch();

    void searchGame(String keyword);

    void getGameInfo(String flag);
}
