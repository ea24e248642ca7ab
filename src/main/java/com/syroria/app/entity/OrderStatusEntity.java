/*
 * Response envelope whose data holds one status string; Lombok generates accessors and equality.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class OrderStatusEntity {

    private int code;
    private String message;
    private DataBean data;


    @Data
    public static class DataBean {

        private String status;
    }
}
