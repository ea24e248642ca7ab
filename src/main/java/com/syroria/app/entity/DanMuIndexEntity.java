package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The bullet comments left on the user's card, for managing them; check marks the ones picked
 * on screen and is not sent by the server.
 */
@Data
public class DanMuIndexEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<DanMuEntity> list;

        @Data
        public static class DanMuEntity {

            private String id;
            private String uid;
            private String nickname;
            private String avatar;
            private String content;
            private String time;
            private boolean check;
        }
    }
}
