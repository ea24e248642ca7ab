package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the comment topics list, one page of them.
 */
public class TACommentEntity {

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

            private String id;
            private String name;
            private String num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
