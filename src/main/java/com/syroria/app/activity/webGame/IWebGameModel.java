/*
 * Model contract for reporting that the player has left an H5 game.
 */
package com.syroria.app.activity.webGame;

import com.syroria.app.model.IBaseModel;

public interface IWebGameModel extends IBaseModel {
    void H5leaveGame(String flag);
}
