/*
 * Holds the fields of an instant-messaging connection response as plain getters and setters, plus
 * a nested list of per-sender unread summaries. IMServer names it as the result type of its form
 * POST, so its values come from whatever converter is attached to that call. No method checks or
 * transforms anything: each setter stores its argument as given and each getter returns the stored
 * value unchanged.
 */
package com.im2.config.ssl;

import java.util.List;

public class IMConnectInfo
{

    /**
     * Read through getError_code and written through setCode, so the getter and setter names
     * differ from each other and from the field.
     */
    private String code;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    private String type ;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String key;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String token;

    public String getWs() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    private String ws ;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    private String content_id;

    public long getClient_content_id()
    {
        return client_content_id;
    }

    public void setClient_content_id(long client_content_id)
    {
        this.client_content_id = client_content_id;
    }

    /**
     * Primitive, so it reads 0 until it is set, never null.
     */
    private long client_content_id;

    /**
     * Null until setUnreadMsg is called; the getter returns this same list reference, so a caller
     * that changes the list changes this object's state.
     */
    private List<UnReadMsg> unreadMsg;

    private String avatar;

    /**
     * Primitive long, so it defaults to 0 rather than null.
     */
    private long ping_time;

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public long getPing_time() {
        return ping_time;
    }

    public void setPing_time(long ping_time) {
        this.ping_time = ping_time;
    }

    public List<UnReadMsg> getUnreadMsg() {
        return unreadMsg;
    }

    public void setUnreadMsg(List<UnReadMsg> unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

    /**
     * Reads and writes the field name, so the property is exposed as username rather than name.
     */
    public String getUsername() {
        return name;
    }

    public void setUsername(String name) {
        this.name = name;
    }

    private String name;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    public String getError_code() {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * Summary of one sender's unread messages: sender id, name and avatar, the last content with
     * its send time and type, and a count in unsend_num.
     */
    public static class UnReadMsg{

        private String send_uid;

        private String last_content;

        private int unsend_num;

        private String send_name;

        /**
         * Boxed Long, unlike the int count, so it stays null when no time was set, and unboxing it
         * into a long would then throw.
         */
        private Long last_send_time;

        /**
         *  最后一条的头像地址
         */
        private String send_avatar;

        private String msg_type;

        public int getUnsend_num()
        {
            return unsend_num;
        }

        public void setUnsend_num(int unsend_num)
        {
            this.unsend_num = unsend_num;
        }

        public String getMsg_type()
        {
            return msg_type;
        }

        public void setMsg_type(String msg_type)
        {
            this.msg_type = msg_type;
        }

        public String getSend_uid()
        {
            return send_uid;
        }

        public void setSend_uid(String send_uid)
        {
            this.send_uid = send_uid;
        }

        public String getLast_content()
        {
            return last_content;
        }

        public void setLast_content(String last_content)
        {
            this.last_content = last_content;
        }

        public String getSend_name()
        {
            return send_name;
        }

        public void setSend_name(String send_name)
        {
            this.send_name = send_name;
        }

        public String getSend_avatar()
        {
            return send_avatar;
        }

        public void setSend_avatar(String send_avatar)
        {
            this.send_avatar = send_avatar;
        }

        public Long getLast_send_time()
        {
            return last_send_time;
        }

        public void setLast_send_time(Long last_send_time)
        {
            this.last_send_time = last_send_time;
        }


 }
}
