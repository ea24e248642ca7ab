// Stand-in for a missing class of the project's IM engine (com.im2): the stored conversation row (one per friend) that the contact list shows.
package com.im2.entity;

/** A conversation with one friend: who it is, the last message, when it came, how many are unread and whether it is pinned. */
public class Friend {
    private String friend_uid;
    private String nick;
    private String avatar_path;
    /** "1" pinned to the top, "0" not. */
    private String top;
    private Long send_time;
    /** Unread message count. */
    private int send_num;
    /** text, img, voice, withdraw, withdraw_receive or ext (a CustomMsg as JSON in last_content). */
    private String msg_type;
    private String last_content;

    public String getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(String friend_uid) {
        this.friend_uid = friend_uid;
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

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public Long getSend_time() {
        return send_time;
    }

    public void setSend_time(Long send_time) {
        this.send_time = send_time;
    }

    public int getSend_num() {
        return send_num;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getLast_content() {
        return last_content;
    }

    public void setLast_content(String last_content) {
        this.last_content = last_content;
    }
}
