// Stand-in for a missing class of the project's IM engine (com.im2): the entity its helpers and the chat screens use.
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

    /** A notice naming one message of a sender by its client id (e.g. a withdrawal). */
    public static class Send {
        private String send_uid;
        private long client_content_id;

        public String getSend_uid() {
            return send_uid;
        }

        public long getClient_content_id() {
            return client_content_id;
        }
    }
}
