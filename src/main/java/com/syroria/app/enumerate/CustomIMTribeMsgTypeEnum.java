/*
 * Two message types keyed by int code, each with a label string.
 */
package com.syroria.app.enumerate;

public enum CustomIMTribeMsgTypeEnum {
    NONE(-1, "无"),
    //语音房
    VOICE_ROOM(1, "语音房");

    private int code;

    private String msg;

    CustomIMTribeMsgTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans values() in declaration order and returns the first code match, falling back to NONE:
     * getEnum(1) gives VOICE_ROOM, getEnum(7) gives NONE, and getEnum(-1) reaches NONE by matching
     * its code.
     */
    public static CustomIMTribeMsgTypeEnum getEnum(int code) {
        for (CustomIMTribeMsgTypeEnum ele : CustomIMTribeMsgTypeEnum.values()) {
            if (ele.getCode() == code) {
                return ele;
            }
        }
        return NONE;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
