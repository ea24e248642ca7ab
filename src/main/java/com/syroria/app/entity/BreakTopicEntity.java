package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * Ice-breaking topics offered after a match, as plain texts.
 */
@Data
public class BreakTopicEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<String> list;
    }
}
