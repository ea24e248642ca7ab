package com.im2.entity;

import java.util.List;

/** The server's answer listing a sender's offline messages to a user, with the sender's profile. */
public class OffLineMsg {
    private String uid;
    private String name;
    private String avatar;
    private String send_uid;
    private String send_name;
    private String send_avatar;
    private String send_uid_isOnline;
    private List<ContentListBean> content_list;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSend_uid() {
        return send_uid;
    }

    public String getSend_name() {
        return send_name;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public String getSend_uid_isOnline() {
        return send_uid_isOnline;
    }

    public List<ContentListBean> getContent_list() {
        return content_list;
    }

    /** One offline message. */
    public static class ContentListBean {
        private String content_id;
        private String send_time;
        private String content;
        private String msg_type;
        private long client_content_id;

        public String getContent_id() {
            return content_id;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getContent() {
            return content;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public long getClient_content_id() {
            return client_content_id;
        }
    }

    /**
     * A frame the engine sends on the socket (single_msg, old_single_msg, withdraw, show_unread_msg,
     * clear_single_content, single_msg_client_ack), and the withdrawal notice the server sends back, naming
     * the message by its client id.
     */
    public static class Send {
        private String type;
        private String send_uid;
        private String receive_uid;
        private String content;
        private String msg_type;
        private long content_id;
        private long client_content_id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public long getContent_id() {
            return content_id;
        }

        public void setContent_id(long content_id) {
            this.content_id = content_id;
        }

        public long getClient_content_id() {
            return client_content_id;
        }

        public void setClient_content_id(long client_content_id) {
            this.client_content_id = client_content_id;
        }
    }
}
