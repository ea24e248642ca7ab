/*
 * Settings payload read by the settings screen. rname and rnotice are shown and passed to their
 * editing screens, open_pl "0" means chat closed, and an empty or "0" rpwd means no password. pwd
 * is carried alongside, but the screen reads rpwd.
 */
package com.syroria.app.activity.voiceRoom.setting;

public class VoiceRoomSettingBean {

    private String open_pl;
    private String pwd;
    private String rname;
    private String rnotice;
    private String rpwd;

    public void setOpen_pl(String open_pl) {
        this.open_pl = open_pl;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setRnotice(String rnotice) {
        this.rnotice = rnotice;
    }

    public void setRpwd(String rpwd) {
        this.rpwd = rpwd;
    }

    public String getRname() {
        return rname;
    }

    public String getRnotice() {
        return rnotice;
    }

    public String getRpwd() {
        return rpwd;
    }

    public String getOpen_pl() {
        return open_pl;
    }

    public String getPwd() {
        return pwd;
    }
}
