package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the system messages, one page of them.
 */
public class SystemMsgEntity {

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

            private String avatar;
            private String content;
            private String day;
            private String time;
            private boolean is_read;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getDay() {
                return day;
            }

            public String getTime() {
                return time;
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
