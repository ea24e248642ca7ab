/*
 * Holds a single tribe_id string with a getter and setter.
 */
package com.syroria.app.activity.voiceRoom;

public class AwakeVoiceRoomBean {
    private String tribe_id;

    public void setTribe_id(String tribe_id) {
        this.tribe_id = tribe_id;
    }

    public String getTribe_id() {
        return tribe_id;
    }
}
