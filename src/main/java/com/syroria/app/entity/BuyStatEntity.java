/*
 * Holds an int code, a message and a nested stat string, with Lombok-generated accessors.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class BuyStatEntity {

    private int code;
    private String message;
    private DataBean data;


    @Data
    public static class DataBean {

        private String stat;
    }
}
