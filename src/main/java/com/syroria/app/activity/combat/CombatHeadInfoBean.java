package com.syroria.app.activity.combat;

/**
 * One player's head in a combat record: uid, avatar URL and sex ("1" boy, "2" girl, else unknown).
 * Data holder with no checks; unset fields stay null.
 */
public class CombatHeadInfoBean {
    private String uid;
    private String avatar;
    private String sex;

    public void setUid(String uid){
        this.uid = uid;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }

    public void setSex(String sex){
        this.sex = sex;
    }

    public String getUid(){
        return this.uid;
    }
    public String getAvatar(){
        return this.avatar;
    }
    public String getSex(){
        return this.sex;
    }
}
