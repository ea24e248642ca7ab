package com.syroria.app.entity;

/**
 * Response of sending a comment or reply; data carries the new comment's id.
 */
public class TrendsReplyEntity {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
