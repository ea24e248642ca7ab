package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of the users the current user has blocked.
 */
@Data
public class BlackListEntity {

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
        }
    }
}
