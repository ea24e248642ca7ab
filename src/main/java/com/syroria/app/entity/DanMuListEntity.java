/*
 * Models a DanMu list response: code and message wrap a DataBean holding string flags and a list
 * with one ListBean per entry, which gives its content, time, uid, nickname and avatar. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class DanMuListEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private String is_open;
        private List<ListBean> list;
        private String user_flag;
        private String have_uid_like;
        private String is_line;

        @Data
        public static class ListBean {
            private String content;
            private String time;
            private String uid;
            private String nickname;
            private String avatar;
        }
    }
}
