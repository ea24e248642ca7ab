package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the trend tips: the unread counts, one entry for each kind.
 */
public class TrendsTipsEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nums;

            public String getNums() {
                return nums;
            }
        }
    }
}
