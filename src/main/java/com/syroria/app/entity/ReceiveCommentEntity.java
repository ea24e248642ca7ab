package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the comments the user received, one page of them with the replies under each.
 */
public class ReceiveCommentEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hasNext;
        private List<ListBean> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String uid;
            private String nickname;
            private String avatar;
            private String title;
            private String content;
            private String dynamic_id;
            private String comment_id;
            private String showtime;
            private boolean is_del;
            private boolean is_com_del;
            private boolean is_read;
            private List<ReplyListBean> reply_list;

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

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDynamic_id() {
                return dynamic_id;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getShowtime() {
                return showtime;
            }

            public boolean isIs_del() {
                return is_del;
            }

            public boolean isIs_com_del() {
                return is_com_del;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public void setIs_read(boolean is_read) {
                this.is_read = is_read;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            public static class ReplyListBean {

                private String uidTo;
                private String nicknameTo;
                private String content;

                public void setUidTo(String uidTo) {
                    this.uidTo = uidTo;
                }

                public String getNicknameTo() {
                    return nicknameTo;
                }

                public void setNicknameTo(String nicknameTo) {
                    this.nicknameTo = nicknameTo;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
