package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * Envelope of the game-chance list reply: code and message sit beside a paged data block.
 */
@Data
public class GameChanceEntity {


    /**
     * code : 200
     * message : string
     * data : {"hasNext":true,"list":[{"id":"string","uid":"string","time":"string","nickname":"string","avatar":"string","gameName":"string","sex":"string","isFriend":true}]}
     */

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * hasNext : true
         * list : [{"id":"string","uid":"string","time":"string","nickname":"string","avatar":"string","gameName":"string","sex":"string","isFriend":true}]
         */

        private boolean hasNext;
        /**
         * Stays null until filled, so check it before iterating a page.
         */
        private List<ListBean> list;

        @Data
        public static class ListBean {
            /**
             * id : string
             * uid : string
             * time : string
             * nickname : string
             * avatar : string
             * gameName : string
             * sex : string
             * isFriend : true
             */

            private String id;
            private String uid;
            private String time;
            private String nickname;
            private String avatar;
            private String gameName;
            private String sex;
            /**
             * Lombok strips the "is" from boolean names here, giving isFriend() and setFriend().
             */
            private boolean isFriend;
        }
    }
}
