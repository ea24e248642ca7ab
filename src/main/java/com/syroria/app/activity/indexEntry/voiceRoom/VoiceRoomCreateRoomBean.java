/*
 * Holds the identifiers returned after a room is created: the tribe, openim and voice IDs. Each is
 * a plain String with a getter and a setter and no validation.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

/**
 * 创建完房间  得到的房间ID
 */

public class VoiceRoomCreateRoomBean {

    private String openim_id;
    private String tribe_id;
    private String voice_id;

    public void setOpenim_id(String openim_id) {
        this.openim_id = openim_id;
    }

    public void setTribe_id(String tribe_id) {
        this.tribe_id = tribe_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public String getOpenim_id() {
        return openim_id;
    }

    public String getTribe_id() {
        return tribe_id;
    }
}
