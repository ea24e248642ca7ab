package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of past game seasons (date, position and level of each), with the nickname, avatar and
 * QR code used on the shared picture.
 */
@Data
public class ComBatHistoryEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean has_next;
        private String nick;
        private String avatar;
        private String qrcode;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String date;
            private String pos;
            private String level;
        }
    }
}
