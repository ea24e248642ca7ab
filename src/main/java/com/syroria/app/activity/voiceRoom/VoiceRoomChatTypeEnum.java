/*
 * Maps the integer chat_type codes of voice room chat messages to enum constants with Chinese
 * labels. getEnum scans all constants in order and returns NONE for any code not listed, so
 * callers never get null.
 */
package com.syroria.app.activity.voiceRoom;

public enum VoiceRoomChatTypeEnum {
    NONE(-1, "无"),
    SYSTEM(1, "系统"),
    NOTICE(2, "公告"),
    CHAT(3, "聊天"),
    NOFIY(4, "通知成员进入"),
    FLOWER(5, "送鲜花"),
    CHAT_NOTIFY(6, "通知"),
    ;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    private VoiceRoomChatTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static VoiceRoomChatTypeEnum getEnum(int code) {
        for (VoiceRoomChatTypeEnum t : VoiceRoomChatTypeEnum.values()) {
            if (t.getCode() == code) {
                return t;
            }
        }
        return NONE;
    }
}
