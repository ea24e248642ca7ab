/*
 * Response wrapper whose data object carries only an int cnt, beside code and message.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class UnGetCoinEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private int cnt;
    }
}
