/*
 * Data-access contract for the room list screen: loading the list, checking whether a room can be
 * entered, checking a room password, and loading banner data.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.model.IBaseModel;

public interface IVoiceRoomListModel extends IBaseModel {
    void getList();

    void getCheck(String tribeId);

    void getCheckPwd(String tribeId, String inputPwd, String isBan);

    void getBanner();
}
