package com.syroria.app.entity;

import java.util.List;

/**
 * Index games.
 */
public class IndexEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<IndexDuoEntity> duoGame;

        public List<IndexDuoEntity> getDuoGame() {
            return duoGame;
        }

        public void setDuoGame(List<IndexDuoEntity> duoGame) {
            this.duoGame = duoGame;
        }
    }
}
