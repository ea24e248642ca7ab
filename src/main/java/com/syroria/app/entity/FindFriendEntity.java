/*
 * Holds a paged friend-search response: a code, a message and data with a user status flag, paging
 * fields and a list of profiles.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class FindFriendEntity {

    private int code;
    private String message;
    private DataBean data;


    @Data
    public static class DataBean {

        private UserBean user;
        /**
         * Page and total are strings, not numbers, so callers must parse them before doing
         * arithmetic.
         */
        private String page;
        private boolean hasNext;
        private String total;
        private List<ListBean> list;

        @Data
        public static class UserBean {

            /**
             * Lombok derives the boolean accessor names from this underscored name as written.
             */
            private boolean user_stat;
        }

        @Data
        public static class ListBean {

            private String age;
            private String id;
            private String num;
            private String uid;
            private String sex;
            private String avatar;
            private String nickname;
            private String province;
            private String city;
            private String desc;
            /**
             * One profile can carry several images, each with its own id.
             */
            private List<ImgBean> img;
            private String voice;
            private String playgame;
            private String sec;

            @Data
            public static class ImgBean {

                private String id;
                private String img;

            }
        }
    }
}
