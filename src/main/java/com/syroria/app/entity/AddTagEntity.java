package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The labels a post can carry.
 */
@Data
public class AddTagEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String name;
            private String icon;
            /**
             * How many posts joined the label, as text.
             */
            private String dt_num;
        }
    }
}
