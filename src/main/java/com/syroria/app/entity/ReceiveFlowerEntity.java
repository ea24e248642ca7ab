package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the flowers the user received, one page of them.
 */
public class ReceiveFlowerEntity {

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
            private String type;
            private String relate_id;
            private String content;
            private String num;
            private String day;
            private String time;
            private boolean is_read;

            public boolean is_read() {
                return is_read;
            }

            public void set_read(boolean is_read) {
                this.is_read = is_read;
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

            public String getType() {
                return type;
            }

            public String getRelate_id() {
                return relate_id;
            }

            public String getContent() {
                return content;
            }

            public String getNum() {
                return num;
            }

            public String getDay() {
                return day;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
