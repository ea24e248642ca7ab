/*
 * Holds a response with a code, a message and data listing labels, each an id and a name.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class EvaluateLabelEntity {

    private int code;
    private String message;
    private DataBean data;


    @Data
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Reuses the nested DataBean type of MateCountEntity instead of declaring its own.
         */
        private MateCountEntity.DataBean match;

        @Data
        public static class ListBean {

            private String id;

            private String name;
        }

    }
}
