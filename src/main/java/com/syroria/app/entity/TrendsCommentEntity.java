package com.syroria.app.entity;

import java.util.List;

/**
 * The comments of a trend, one page of them; each comment may hold its replies.
 */
public class TrendsCommentEntity {

    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String uid;
        private String nickname;
        private String avatar;
        private String content;
        private String showtime;
        private String uidTo;
        private String nicknameTo;
        private boolean commentTemp;
        private List<ListBean> reply_list;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getShowtime() {
            return showtime;
        }

        public String getUidTo() {
            return uidTo;
        }

        public String getNicknameTo() {
            return nicknameTo;
        }

        public boolean isCommentTemp() {
            return commentTemp;
        }

        public List<ListBean> getReply_list() {
            return reply_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUidTo(String uidTo) {
            this.uidTo = uidTo;
        }

        public void setNicknameTo(String nicknameTo) {
            this.nicknameTo = nicknameTo;
        }

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public void setReply_list(List<ListBean> reply_list) {
            this.reply_list = reply_list;
        }
    }
}
