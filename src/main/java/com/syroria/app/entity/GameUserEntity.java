/*
 * Holds a user profile response as nested Lombok @Data beans: a numeric code and message wrap a
 * data object carrying the user's info and a list of liked game names. Lombok generates the
 * accessors, equals, hashCode and toString at each level.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class GameUserEntity {

    /**
     * code : 200
     * message : string
     * data : {"info":{"uid":"string","age":"string","nickname":"string","avatar":"string","sex":"string","province":"string","city":"string","isFriend":true,"fan_num":"string","isAdmin":true},"like_games":["string"]}
     */

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * info : {"uid":"string","age":"string","nickname":"string","avatar":"string","sex":"string","province":"string","city":"string","isFriend":true,"fan_num":"string","isAdmin":true}
         * like_games : ["string"]
         */

        private InfoBean info;
        /**
         * The field name matches the response's like_games key, underscore included.
         */
        private List<String> like_games;

        @Data
        public static class InfoBean {
            /**
             * uid : string
             * age : string
             * nickname : string
             * avatar : string
             * sex : string
             * province : string
             * city : string
             * isFriend : true
             * fan_num : string
             * isAdmin : true
             */

            private String uid;
            private String age;
            private String nickname;
            private String avatar;
            private String sex;
            private String province;
            private String city;
            /**
             * Lombok names this boolean's accessors isFriend() and setFriend(), dropping the is
             * prefix, so bean-based mappers see a property named friend; isAdmin works the same
             * way.
             */
            private boolean isFriend;
            private String fan_num;
            private boolean isAdmin;
            private String ageGruop;
        }
    }
}
