package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * A list of banners. Each has its picture, title, and the address it opens, read according to
 * url_type.
 */
@Data
public class BannerEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String pic;
            private String title;
            private String url;
            private String url_type;
        }
    }
}
