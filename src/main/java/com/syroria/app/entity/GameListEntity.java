package com.syroria.app.entity;

import java.util.List;

/**
 * List of the games that can be played together (the team game list).
 */
public class GameListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The games, in the shape of the IM game list's items. */
    public static class DataBean {

        private List<IMGameListEntity.DataBean.GameListBean> gameList;

        public List<IMGameListEntity.DataBean.GameListBean> getGameList() {
            return gameList;
        }

        public void setGameList(List<IMGameListEntity.DataBean.GameListBean> gameList) {
            this.gameList = gameList;
        }
    }
}
