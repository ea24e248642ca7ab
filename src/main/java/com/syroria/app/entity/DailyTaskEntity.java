package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The daily tasks, and the text, title and address of the share that some tasks ask for.
 */
@Data
public class DailyTaskEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private String shareTitle;
        private String shareContent;
        private String shareUrl;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String taskid;
            private String title;
            private String icon;
            private String coin;
            private String status;
            /**
             * Flag of the game the task plays, empty when it plays none.
             */
            private String flag;
        }
    }
}
