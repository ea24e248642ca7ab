/*
 * Contract for requesting the ranking and one game's details.
 */
package com.syroria.app.activity.playrank;

import com.syroria.app.model.IBaseModel;

public interface IPlayRankModel extends IBaseModel{

    void getPlayRank();

    void getGameInfo(String flag);
}
