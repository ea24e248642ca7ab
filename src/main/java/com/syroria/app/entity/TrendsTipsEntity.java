package com.syroria.app.entity;

/**
 * Response of the trend tips: the unread counts, one entry for each kind.
 */
public class TrendsTipsEntity {


    public static class DataBean {


        public static class ListBean {

            private String nums;

            public String getNums() {
                return nums;
            }
        }
    }
}
