package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * Answer to signing in for the day: the coins won, the days in a row, tomorrow's coins, the games
 * that earn more (with the tip that goes with them) and the invitation entry.
 */
@Data
public class DoSignEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private String coin;
        private String cnt;
        private String signCount;
        private String tomorrowCoin;
        private String taskTip;
        private Game game;
        private List<Game> games;
        private MineMenuEntity.DataBean.ListBean invite;

        @Data
        public static class Game {

            private String name;
            private String pic;
            private String flag;
        }
    }
}
