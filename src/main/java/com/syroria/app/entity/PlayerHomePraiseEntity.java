/*
 * Holds a paged praise ranking response: a code and message, then a data block with praise totals,
 * a rank and a list of per-user entries. Lombok generates the accessors and value methods.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 主播详情-点赞排行榜
 */
@Data
public class PlayerHomePraiseEntity {

    @Getter
    private int code;
    @Getter
    private String message;
    @Getter
    private DataBean data;
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class DataBean {
        /**
         * hasNext is only a stored flag, and fetching any further page is left to callers.
         */
        @Getter
        private boolean hasNext;
        /**
         * The totals and the rank are held as text rather than numbers.
         */
        @Getter
        private String praiseTotal;
        @Getter
        private String praiseToday;
        @Getter
        private String rank;
        /**
         * list stays null until it is set, so check it before iterating.
         */
        @Getter
        private List<ListBean> list;
        @Setter
        @Getter
        @ToString
        @EqualsAndHashCode
        public static class ListBean {
            @Getter
            private String uid;
            @Getter
            private String num;
            @Getter
            private String time;
            @Getter
            private String nickname;
            @Getter
            private String avatar;
            @Getter
            private boolean hasPraise;
        }
    }
}
