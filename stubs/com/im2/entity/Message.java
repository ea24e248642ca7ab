// Stand-in for a missing class of the project's IM engine (com.im2): the entity its helpers and the chat screens use.
package com.im2.entity;

/**
 * One chat message (table MESSAGE): sender, receiver, server content id, send time (unix), content,
 * chat type ("single_msg"), conversation key (unique), send state ("0" sending, "1" sent, "2" failed),
 * message type ("text", "img", "voice", "ext" ...) and the client id the sender gave it. The sender's
 * nick and avatar are filled in for display only. Messages order by send time.
 */
public class Message implements Comparable<Message> {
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

    private transient String send_name;
    private transient String send_avatar;
    private transient String receive_name;

    public Message() {
    }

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

    @Override
    public int compareTo(Message o) {
        return Long.compare(send_time, o.send_time);
    }
}
