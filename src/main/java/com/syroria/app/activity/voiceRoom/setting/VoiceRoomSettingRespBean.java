/*
 * Payload of a save reply. The settings screen reads openpl and pwd, skipping the chat switch when
 * openpl is null or empty and the password views when pwd is null. notice and title are not read
 * there.
 */
package com.syroria.app.activity.voiceRoom.setting;

public class VoiceRoomSettingRespBean {

    private String notice;
    private String openpl;
    private String pwd;
    private String title;

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpenpl(String openpl) {
        this.openpl = openpl;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTitle() {
        return title;
    }

    public String getNotice() {
        return notice;
    }

    public String getOpenpl() {
        return openpl;
    }
}
