/*
 * Models a response with code, message and a DataBean holding a single string flag; Lombok @Data
 * generates the accessors.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class DanMuStatusEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private String flag;
    }
}
