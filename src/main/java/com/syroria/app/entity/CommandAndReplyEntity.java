package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of the comments and replies the user received on posts.
 */
@Data
public class CommandAndReplyEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String uid;
            private String nickname;
            private String avatar;
            private String type;
            private String reply_type;
            private String title;
            private String content;
            private String showtime;
            private String dynamic_id;
            private String comment_id;
            private List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> reply_list;
            /**
             * Whether the post, or the comment, has been deleted, and whether the user read this
             * entry.
             */
            private boolean is_del;
            private boolean is_com_del;
            private boolean is_read;

            public boolean is_del() {
                return is_del;
            }

            public boolean is_com_del() {
                return is_com_del;
            }

            public boolean is_read() {
                return is_read;
            }

            public void set_read(boolean is_read) {
                this.is_read = is_read;
            }
        }
    }
}
