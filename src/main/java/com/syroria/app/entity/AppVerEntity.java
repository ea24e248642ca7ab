package com.syroria.app.entity;

import lombok.Data;

/**
 * The latest app version: its number, the package address and md5, the update text, and whether
 * the update is forced ("1") and should be reminded of.
 */
@Data
public class AppVerEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private String version;
        private String resourceUrl;
        private String md5;
        private String title;
        private String content;
        private String force;
        private String remind;
    }
}
