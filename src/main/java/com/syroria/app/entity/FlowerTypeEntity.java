package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The flower counts a user can send, as text ("1", "9", ...), in the order they are offered.
 */
@Data
public class FlowerTypeEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<String> type;
    }
}
