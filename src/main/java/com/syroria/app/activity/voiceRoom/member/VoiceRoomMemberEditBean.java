/*
 * Carries a summary of the selected members from the adapter to the activity: how many there are,
 * and their uids joined with '|'.
 */
package com.syroria.app.activity.voiceRoom.member;

/**
 * 房间成员 - 编辑
 */
public class VoiceRoomMemberEditBean {
    private int count;
    private String member_ids;

    public void setCount(int count) {
        this.count = count;
    }

    public void setMember_ids(String member_ids) {
        this.member_ids = member_ids;
    }

    public String getMember_ids() {
        return member_ids;
    }

    public int getCount() {
        return count;
    }
}
