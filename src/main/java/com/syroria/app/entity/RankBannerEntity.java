package com.syroria.app.entity;

/**
 * Banner of the ranking shown at the top of a label or friend-circle list: the user in first place with their count.
 */
public class RankBannerEntity {

    private String uid;
    private String nickname;
    private String avatar;
    private String sex;
    private String num;
    private String score;
    private String flag;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public String getFlag() {
        return flag;
    }
}
