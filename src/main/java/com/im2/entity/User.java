package com.im2.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/** A user of the IM engine stored locally (table USER): id, nick, avatar and uid. */
@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String nick;
    private String avatar_path;
    @Index
    private String uid;

    public User() {
    }

    public User(Long id, String nick, String avatar_path, String uid) {
        this.id = id;
        this.nick = nick;
        this.avatar_path = avatar_path;
        this.uid = uid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
