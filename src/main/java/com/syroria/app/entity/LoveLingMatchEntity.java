/*
 * Carries one string value, match_success_sec, under a code and message, with Lombok accessors.
 */
package com.syroria.app.entity;

@lombok.Data
public class LoveLingMatchEntity {

    private int code;
    private String message;
    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private String match_success_sec;
    }
}
