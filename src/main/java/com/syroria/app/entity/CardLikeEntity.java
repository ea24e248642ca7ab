/*
 * Holds an int code, a message and a nested hasFriend string; Lombok generates accessors.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class CardLikeEntity {

    private int code;
    private String message;
    private DataBean data;


    @Data
    public static class DataBean {

        private String hasFriend;

    }
}
