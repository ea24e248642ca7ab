package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the recommended friends.
 */
public class RecommendEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecommendListEntity> list;

        public List<RecommendListEntity> getList() {
            return list;
        }
    }
}
