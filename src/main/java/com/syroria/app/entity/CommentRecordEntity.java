package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of the users who commented, with the total count as text.
 */
@Data
public class CommentRecordEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        private String total;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String uid;
            private String name;
            private String nickname;
            private String avatar;
            private String sex;
            private String showtime;
        }
    }
}
