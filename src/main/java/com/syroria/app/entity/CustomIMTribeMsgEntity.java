/*
 * A bean for a tribe message that carries an int type, a VoiceRoomTribeMsgBean and a header
 * entity, each with a plain setter and getter and no other logic.
 */
package com.syroria.app.entity;

import com.syroria.app.activity.voiceRoom.VoiceRoomTribeMsgBean;

public class CustomIMTribeMsgEntity {
    /**
     * No type constants are defined in this class, so the meaning of each value is set wherever
     * the bean is filled.
     */
    private int type;
    private VoiceRoomTribeMsgBean voice_room_bean;
    private CustomIMTribeMsgHeaderEntity header;

    public void setHeader(CustomIMTribeMsgHeaderEntity header) {
        this.header = header;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoice_room_bean(VoiceRoomTribeMsgBean voice_room_bean) {
        this.voice_room_bean = voice_room_bean;
    }

    public int getType() {
        return type;
    }

    public VoiceRoomTribeMsgBean getVoice_room_bean() {
        return voice_room_bean;
    }

    public CustomIMTribeMsgHeaderEntity getHeader() {
        return header;
    }
}
