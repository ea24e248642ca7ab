/*
 * Holds a quick-reply response: a code, a message and data wrapping a list of reply strings.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 快速回复实体类
 */

@Data
public class FastReplyEntity {

    private int code;
    private String message;
    private DataBean data;


    @Data
    public static class DataBean {
        private List<String> list;

    }
}
