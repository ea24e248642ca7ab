/*
 * Declares the voice-room model requests: flowers and room info by tribe_id, chat messages, share
 * data, and related info by URL.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.CustomIMTribeMsgEntity;
import com.syroria.app.model.IBaseModel;

public interface IVoiceRoomModel extends IBaseModel {
    void sendFlower(int num, String tribe_id);

    void getInfo(String tribe_id);

    void sendChat(CustomIMTribeMsgEntity msgEntity);

    void getShareMsg();

    void relateInfo(String url);
}
