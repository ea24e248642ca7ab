/*
 * Holds an int code, a message and a nested page: a hasNext flag, a total and a list of per-user
 * records, with Lombok accessors at every level.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class CardLikeListEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        /**
         * Kept as text rather than a number, so counting needs parsing.
         */
        private String total;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String uid;
            private String nickname;
            private String avatar;
            private String sex;
            private String age;
            private String hasFriend;
            private String time;


        }
    }
}
