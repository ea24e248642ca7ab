/*
 * Holds an int code, a message and a nested firstOrder string with a list of shop items; Lombok
 * generates accessors for each class.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class CoinShopEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private String firstOrder;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String name;
            /**
             * Price, num, firstNum and id are all strings, so any arithmetic on them needs parsing
             * first.
             */
            private String price;
            private String num;
            private String img;
            private String icon;
            private String firstNum;
            private String id;

        }
    }
}
