package com.syroria.app.entity;

/**
 * One recommended user in the friend recommendation lists.
 */
public class RecommendListEntity {

    private String uid;
    private String nickname;
    private String avatar;
    private String sex;
    private String desc;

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

    public String getDesc() {
        return desc;
    }
}
