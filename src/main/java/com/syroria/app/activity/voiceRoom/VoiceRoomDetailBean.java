/*
 * Plain holder for a room's tribe_id and tribe_member_count; until a setter runs, the id is null
 * and the count is 0.
 */
package com.syroria.app.activity.voiceRoom;

public class VoiceRoomDetailBean {
    private String tribe_id;
    private int tribe_member_count;

    public void setTribe_id(String tribe_id) {
        this.tribe_id = tribe_id;
    }

    public void setTribe_member_count(int tribe_member_count) {
        this.tribe_member_count = tribe_member_count;
    }

    public String getTribe_id() {
        return tribe_id;
    }

    public int getTribe_member_count() {
        return tribe_member_count;
    }
}
