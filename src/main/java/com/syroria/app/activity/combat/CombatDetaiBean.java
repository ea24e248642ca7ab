/*
 * Plain holder for one user's record detail: profile texts, a chart bean, a season bean and two
 * notice texts. Values pass through unchanged. Numeric-looking values such as play_num, level and
 * exceed stay as strings, and any field stays null if it is never set. The getters and setters
 * only read and write their fields.
 */
package com.syroria.app.activity.combat;

public class CombatDetaiBean {

    private String nickname;
    private String avatar;
    private String play_num;
    private String level;
    private String exceed;
    private String sex;
    private String qrcode;
    private String good_at;
    /**
     * The chart and season sub-beans are held as plain references, with no checks or defaults.
     */
    private CombatLevelBean chart;
    private CombatSeasonInfoBean season;
    private String notice;
    /**
     * CombatActivity.updateData passes notice_all to the total tab's setTip. The notice field
     * above is separate from it.
     */
    private String notice_all;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChart(CombatLevelBean chart) {
        this.chart = chart;
    }

    public void setExceed(String exceed) {
        this.exceed = exceed;
    }

    public void setGood_at(String good_at) {
        this.good_at = good_at;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNotice_all(String notice_all) {
        this.notice_all = notice_all;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSeason(CombatSeasonInfoBean season) {
        this.season = season;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getLevel() {
        return level;
    }

    public String getExceed() {
        return exceed;
    }

    public String getSex() {
        return sex;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getGood_at() {
        return good_at;
    }

    public CombatLevelBean getChart() {
        return chart;
    }

    public CombatSeasonInfoBean getSeason() {
        return season;
    }

    public String getNotice() {
        return notice;
    }

    public String getNotice_all() {
        return notice_all;
    }
}
