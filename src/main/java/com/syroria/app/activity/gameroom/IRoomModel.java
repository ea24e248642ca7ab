/*
 * Model contract for the room screen: one call fetches the appointment data and the other fetches
 * the game list.
 */
package com.syroria.app.activity.gameroom;

import com.syroria.app.model.IBaseModel;

public interface IRoomModel extends IBaseModel {

    void getData();

    void getGameList();

}
