/*
 * Result of an entry check. flag chooses the path VoiceRoomFragment takes: 10000 enters directly,
 * 10001 asks for a password, and any other value shows the message. isBan is passed on to the
 * room.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

public class VoiceRoomCheckBean {
    /**
     * flag: 10000 正常进入, 10001 密码房
     */

    private int flag;
    private String isBan;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsBan(String isBan) {
        this.isBan = isBan;
    }

    public int getFlag() {
        return flag;
    }

    public String getIsBan() {
        return isBan;
    }
}
