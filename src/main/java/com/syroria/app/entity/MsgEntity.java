/*
 * Holds one chat message as seven string fields, each read and written through a plain getter and
 * setter with no validation, so any field stays null until it is set.
 */
package com.syroria.app.entity;

public class MsgEntity {
    /**
     * avatar_url : 头像地址
     * msg_type : 消息类型
     * post_role_id : 发送者
     * to_role_id : 接受者
     * to_role_name : 接受者名字
     * post_role_name : 发送者名字
     * post_msg : 消息内容
     */

    private String avatar_url;
    /**
     * Message type is free text rather than an enum, so callers compare it with equals against the
     * values they expect.
     */
    private String msg_type;
    /**
     * Sender and receiver ids are strings; compare them with equals, because == checks identity
     * and can fail for equal text.
     */
    private String post_role_id;
    private String to_role_id;
    private String to_role_name;
    private String post_role_name;
    private String post_msg;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getPost_role_id() {
        return post_role_id;
    }

    public void setPost_role_id(String post_role_id) {
        this.post_role_id = post_role_id;
    }

    public String getTo_role_id() {
        return to_role_id;
    }

    public void setTo_role_id(String to_role_id) {
        this.to_role_id = to_role_id;
    }

    public String getTo_role_name() {
        return to_role_name;
    }

    public void setTo_role_name(String to_role_name) {
        this.to_role_name = to_role_name;
    }

    public String getPost_role_name() {
        return post_role_name;
    }

    public void setPost_role_name(String post_role_name) {
        this.post_role_name = post_role_name;
    }

    public String getPost_msg() {
        return post_msg;
    }

    public void setPost_msg(String post_msg) {
        this.post_msg = post_msg;
    }
}
