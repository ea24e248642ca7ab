/*
 * Maps integer codes to the audio stream kinds used by VoiceChatHelper's volume methods, with ERR
 * as the fallback.
 */
package com.syroria.app.helper.voicechat;

public enum VoiceTypeEnum {

    ERR(-1,"错误"),
    MUSIC(1,"媒体"),
    CALL(2,"通话");


    private int code;
    private String msg;

    VoiceTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Linear search that never returns null; for example, code 3 returns ERR.
     */
    public static VoiceTypeEnum getEnum(int code){
        for (VoiceTypeEnum model:VoiceTypeEnum.values()){
            if (model.getCode()==code){
                return model;
            }
        }
        return ERR;
    }
}
