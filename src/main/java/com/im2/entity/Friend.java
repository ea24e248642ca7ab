package com.im2.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One conversation of the user (receive_uid) with a friend (friend_uid), table FRIEND (see FriendDao): the
 * friend's nick and avatar, the last message (last_content, msg_type, send_time), the unread count (send_num),
 * whether the list shows it (show "1") and whether it is pinned (top "1", since top_time). Pinned
 * conversations order with the latest pinned first.
 */
@Entity
public class Friend implements Comparable<Friend> {
    @Id(autoincrement = true)
    private Long id;
    private String nick;
    private String avatar_path;
    private String friend_uid;
    private String receive_uid;
    private String last_content;
    private int send_num;
    private Long send_time;
    private String show;
    private String msg_type;
    private String top;
    private Long top_time;

    public Friend(Long id, String nick, String avatar_path, String friend_uid, String receive_uid, String last_content, int send_num, Long send_time, String show, String msg_type, String top, Long top_time) {
        this.id = id;
        this.nick = nick;
        this.avatar_path = avatar_path;
        this.friend_uid = friend_uid;
        this.receive_uid = receive_uid;
        this.last_content = last_content;
        this.send_num = send_num;
        this.send_time = send_time;
        this.show = show;
        this.msg_type = msg_type;
        this.top = top;
        this.top_time = top_time;
    }

    public Friend() {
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

    public String getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(String friend_uid) {
        this.friend_uid = friend_uid;
    }

    public String getReceive_uid() {
        return receive_uid;
    }

    public void setReceive_uid(String receive_uid) {
        this.receive_uid = receive_uid;
    }

    public String getLast_content() {
        return last_content;
    }

    public void setLast_content(String last_content) {
        this.last_content = last_content;
    }

    public int getSend_num() {
        return send_num;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public Long getSend_time() {
        return send_time;
    }

    public void setSend_time(Long send_time) {
        this.send_time = send_time;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public Long getTop_time() {
        return top_time;
    }

    public void setTop_time(Long top_time) {
        this.top_time = top_time;
    }

    @Override
    public int compareTo(Friend o) {
        long mine = top_time == null ? 0 : top_time;
        long other = o.top_time == null ? 0 : o.top_time;
        return Long.compare(other, mine);
    }
}
