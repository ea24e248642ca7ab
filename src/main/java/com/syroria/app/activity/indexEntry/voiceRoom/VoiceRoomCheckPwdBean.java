package com.syroria.app.activity.indexEntry.voiceRoom;

/**
 * Result of the voice room password check: flag 0 means the password was accepted.
 */
public class VoiceRoomCheckPwdBean {

    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
