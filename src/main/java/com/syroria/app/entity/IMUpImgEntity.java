/*
 * Holds an image upload response: status code, message and a data object whose img_path gives the
 * uploaded image URL.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class IMUpImgEntity {


    /**
     * code : 200
     * message : string
     * data : {"img_path":"https://xxxxxx"}
     */

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * img_path : https://xxxxxx
         */

        private String img_path;
    }
}
