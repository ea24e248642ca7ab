package com.syroria.app.event;

/**
 * Asks the voice room to send an invitation to the user uid.
 */
public class VoiceRoomSendInviteEvent {
    private int uid;

    public VoiceRoomSendInviteEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
