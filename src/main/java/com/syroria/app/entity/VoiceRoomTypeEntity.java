/*
 * Lombok @Data classes model a code/message/data payload whose data holds a list of id, title and
 * img items, with accessors generated.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class VoiceRoomTypeEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String title;
            private String img;
        }
    }
}
