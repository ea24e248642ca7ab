/*
 * Carries a room invitation: the room's tribe name and id, the inviting user's uid and the invited
 * user's to_uid, all as strings with plain setters and getters. It is the parameter type of
 * VoiceRoomInviteDialog.setParam.
 */
package com.syroria.app.activity.voiceRoom;

/**
 * 房间邀请对话框
 */
public class VoiceRoomInviteBean {

    /**
     * tribe_name : 部落名称
     * tribe_id : 房间id
     * uid : 邀请人用户id
     * to_uid : 被邀请人用户id
     */

    private String tribe_name;
    private String tribe_id;
    private String uid;
    private String to_uid;

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setTribe_id(String tribe_id) {
        this.tribe_id = tribe_id;
    }

    public void setTribe_name(String tribe_name) {
        this.tribe_name = tribe_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTribe_name() {
        return tribe_name;
    }

    public String getTribe_id() {
        return tribe_id;
    }

    public String getUid() {
        return uid;
    }

    public String getTo_uid() {
        return to_uid;
    }
}
