/*
 * Response wrapper for system messages: a code and message, a data object whose list holds the
 * message entries, and a separate int num kept at the top level beside data. Lombok @Data on each
 * of the three nested levels generates getters, setters, equals and hashCode.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 系统消息
 */
@Data
public class SystemNotifyMsg {

    private int code;
    private String message;
    private DataBean data;
    private int num;
    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String type;
            private String title;
            private String desc;
            private String content;
            private String client;
            private String version;
            private String pic;
            /**
             * Lombok keeps underscore names as written, so the accessors are getUrl_type,
             * getSend_time and so on.
             */
            private String url_type;
            private String url;
            private String send_time;
            private String day;
            private String time;
        }
    }
}
