/*
 * Holds recently added friends as a list nested in a code, message and data wrapper, with Lombok
 * @Data generating accessors at each level.
 */
package com.syroria.app.entity;

import java.util.List;

/**
 * 最近添加的好友列表
 */
@lombok.Data
public class LastAddFriendEntity {

    private int code;
    private String message;
    private DataBean data;

    @lombok.Data
    public static class DataBean {
        private List<ListBean> list;

        @lombok.Data
        public static class ListBean {

            private String uid;
            private String nickname;
            private String avatar;
            private String sex;
            /**
             * Time and age are strings, so no parsing or range checks happen here.
             */
            private String time;
            private String age;

        }
    }
}
