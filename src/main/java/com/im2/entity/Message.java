package com.im2.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One chat message (table MESSAGE, see MessageDao): sender, receiver, the server's content id (0 until the
 * server has it), send time, content, chat type ("single_msg"), conversation key (unique, from the two uids),
 * send state ("0" sending, "1" sent, "2" failed), message type ("text", "img", "voice", "ext" ...) and the id the
 * sending client gave it. A pushed message also carries both sides' names and avatars; these are not stored
 * (greenDAO's @Transient: Gson still reads them) and are filled in for display. Messages order by send time.
 */
@Entity
public class Message implements Comparable<Message> {
    @Id(autoincrement = true)
    private Long id;
    private String send_uid;
    private String receive_uid;
    private long content_id;
    private long send_time;
    private String content;
    private String type;
    private String unique;
    private String send;
    private String msg_type;
    private long client_content_id;

    @Transient
    private String send_name;
    @Transient
    private String send_avatar;
    @Transient
    private String receive_name;
    @Transient
    private String receive_avatar;

    public Message(Long id, String send_uid, String receive_uid, long content_id, long send_time, String content,
                   String type, String unique, String send, String msg_type, long client_content_id) {
        this.id = id;
        this.send_uid = send_uid;
        this.receive_uid = receive_uid;
        this.content_id = content_id;
        this.send_time = send_time;
        this.content = content;
        this.type = type;
        this.unique = unique;
        this.send = send;
        this.msg_type = msg_type;
        this.client_content_id = client_content_id;
    }

    public Message() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSend_uid() {
        return send_uid;
    }

    public void setSend_uid(String send_uid) {
        this.send_uid = send_uid;
    }

    public String getReceive_uid() {
        return receive_uid;
    }

    public void setReceive_uid(String receive_uid) {
        this.receive_uid = receive_uid;
    }

    public long getContent_id() {
        return content_id;
    }

    public void setContent_id(long content_id) {
        this.content_id = content_id;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public long getClient_content_id() {
        return client_content_id;
    }

    public void setClient_content_id(long client_content_id) {
        this.client_content_id = client_content_id;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    @Override
    public int compareTo(Message o) {
        return Long.compare(send_time, o.send_time);
    }
}
