/*
 * Holds voice, word, coin and love-related counts as strings, with match_success_sec split into
 * separate voice and word values in a nested type.
 */
package com.syroria.app.entity;

@lombok.Data
public class MateCountEntity {

    private int code;
    private String message;
    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private String voice_stat;
        private String word_stat;
        private String pay_coin;
        private String love_sec;
        private String love_open;
        /**
         * Unlike the sibling string fields, this is an object, so it stays null until set.
         */
        private MatchSuccessSecBean match_success_sec;

        @lombok.Data
        public static class MatchSuccessSecBean {

            private String voice;
            private String word;

        }
    }
}
