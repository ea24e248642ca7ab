package com.syroria.app.entity;

import java.util.List;

/**
 * Hot words of the game search.
 */
public class GameSearchHotEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> hot;

        public List<String> getHot() {
            return hot;
        }

        public void setHot(List<String> hot) {
            this.hot = hot;
        }
    }
}
