/*
 * Lists the voice room command codes, each paired with a Chinese label. By the labels, the
 * thousands digit groups them: chat (1xxx), seat actions (2xxx), owner actions on seats and
 * members (3xxx), room settings and moderation (4xxx), and flowers and invitations (5xxx).
 */
package com.syroria.app.activity.voiceRoom;

public enum VoiceRoomCommandEnum {
    NONE(-1, "无"),
    CHAT(1001, "聊天"),
    SIT(2001, "坐下"),
    STAND(2002, "站起"),
    NOSIT_QUIT(2003, "树上退出"),
    MUTE_OWNER(3001, "禁麦"),
    MUTE_CLOSE_OWNER(3002, "解除禁麦"),
    SEAL_OWNER(3003, "封闭座位"),
    SEAL_CLOSE_OWNER(3004, "打开座位"),
    FORCE_STAND_OWNER(3005, "强制站起"),
    FORCE_QUIT_OWNER(3006, "强制退房间"),
    ROOM_CLOSE(4001, "关闭房间"),
    ROOM_CLOSE_FORCE(4002, "后台强制关闭房间"),
    OWNER_UPDATE(4003, "修改房主"),
    SETTING_ROOM_NAME(4004, "设置房间名称"),
    SETTING_CHAT_CLOSE(4005, "设置聊天关闭"),
    SETTING_CHAT_OPEN(4006, "设置聊天开启"),
    FREEZE_ACCOUT(4007, "针对房间屏蔽多个用户"),
    SPEAKING_NOT_ALLOWED(4008, "用户被禁言"),
    SPEAKING_ALLOWED(4009, "用户禁言解禁"),
    FLOWER_SEND(5001, "送花"),
    INVITE(5002, "被邀请"),
    INVITE_ACCEPT(5003, "接受邀请"),
    INVITE_REFUSE(5004, "拒接邀请"),
    ;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    private VoiceRoomCommandEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans values() in order. The codes are distinct, so at most one constant matches, and an
     * unknown code such as 9999 falls through to NONE rather than null.
     */
    public static VoiceRoomCommandEnum getEnum(int code) {
        for (VoiceRoomCommandEnum t : VoiceRoomCommandEnum.values()) {
            if (t.getCode() == code) {
                return t;
            }
        }
        return NONE;
    }
}
