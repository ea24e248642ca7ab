/*
 * Response wrapper with a code, message and data object. The data nests one startup entry, a list
 * of material entries and a materialOpen flag.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class TableScreenEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private StartupBean startup;
        private List<MaterialBean> material;
        /**
         * For this primitive boolean, Lombok names the getter isMaterialOpen, not getMaterialOpen.
         */
        private boolean materialOpen;

        @Data
        public static class StartupBean {

            private String flag;
            private String id;
            private String content;
            private String type;
            /**
             * Lombok generates isNeedLogin and setNeedLogin for this primitive boolean.
             */
            private boolean needLogin;
            private String url;
        }

        @Data
        public static class MaterialBean {

            private String type;
            private String version;
            private String source;
        }
    }
}
