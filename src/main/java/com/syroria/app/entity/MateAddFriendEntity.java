/*
 * Holds the result of adding a friend from a match: sender and receiver ids, avatars, a friend
 * flag and a list of game entries.
 */
package com.syroria.app.entity;

import java.util.List;

/**
 * 匹配添加好友的结果
 */
@lombok.Data
public class MateAddFriendEntity {

    private int code;
    private String message;
    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private String friend_avatar_url;
        private String send_uid;
        private String from;
        private String send_avatar_url;
        private String receive_uid;
        /**
         * The flag stays a raw string, and its values are not interpreted here.
         */
        private String friend_flag;
        private List<GameInfoBean> game_info;

        @lombok.Data
        public static class GameInfoBean {

            private String pic;
            private String name;
            private String game_type;
            private String flag;

        }
    }
}
