package com.syroria.app.entity;

/**
 * Response of one trend's detail: the trend, its comments and whether it was reported.
 */
public class TrendsDetailEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TrendsRoleEntity content;
        private TrendsCommentEntity comment;
        private boolean report;

        public TrendsRoleEntity getContent() {
            return content;
        }

        public TrendsCommentEntity getComment() {
            return comment;
        }

        public boolean isReport() {
            return report;
        }
    }
}
