package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of the posts the user collected, each with its post and its latest comments.
 */
@Data
public class CollectIndexEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        private List<ListBeanX> list;

        @Data
        public static class ListBeanX {

            private TrendsRoleEntity content;
            private TrendsCommentEntity comment;
        }
    }
}
