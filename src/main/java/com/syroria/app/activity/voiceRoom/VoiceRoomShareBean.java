/*
 * Holds the share details as a single VoiceRoomShareInfoBean with a plain getter and setter.
 */
package com.syroria.app.activity.voiceRoom;

public class VoiceRoomShareBean {

    private VoiceRoomShareInfoBean share;

    public void setShare(VoiceRoomShareInfoBean share) {
        this.share = share;
    }

    public VoiceRoomShareInfoBean getShare() {
        return share;
    }
}
