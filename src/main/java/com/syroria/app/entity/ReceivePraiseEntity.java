package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the praises the user received, one page of them.
 */
public class ReceivePraiseEntity {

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

            private String uid;
            private String nickname;
            private String avatar;
            private String praise_type;
            private String dynamic_id;
            private String title;
            private String content;
            private String showtime;
            private boolean is_read;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPraise_type() {
                return praise_type;
            }

            public String getDynamic_id() {
                return dynamic_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getShowtime() {
                return showtime;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public void setIs_read(boolean is_read) {
                this.is_read = is_read;
            }
        }
    }
}
