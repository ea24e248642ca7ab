/*
 * Model contract for fetching the room types offered on the create screen.
 */
package com.syroria.app.activity.voiceRoom.create;

import com.syroria.app.model.IBaseModel;

public interface IVoiceRoomCreateModel extends IBaseModel {

    void getSortType();

}
