/*
 * Response envelope with code, message and a nested version string; Lombok generates accessors.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class OldImCheckEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private String version;

    }
}
