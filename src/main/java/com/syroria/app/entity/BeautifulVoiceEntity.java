package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One page of voice recordings, with the user's total; counts arrive as text.
 */
@Data
public class BeautifulVoiceEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        private String total;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String uid;
            private String name;
            private String sex;
            private String head_pic;
            private String info;
            private String file_path;
            /**
             * Length of the recording, as text.
             */
            private String sec;
            private String day;
            private String show_time;
            private String look_num;
            private String hot_good;
            private String flower;
            /**
             * Whether the current user already liked the recording.
             */
            private boolean is_good;

            public boolean is_good() {
                return is_good;
            }

            public void set_good(boolean is_good) {
                this.is_good = is_good;
            }
        }
    }
}
