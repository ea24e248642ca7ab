/*
 * Holds a response whose data block carries only a list of strings, next to the usual code and
 * message. Lombok generates the accessors and value methods.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 个人中心-随机群发的内容
 */
@Data
public class RandomDesEntity {


    @Getter
    private int code;
    @Getter
    private String message;
    @Getter
    private DataBean data;
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class DataBean {
        @Getter
        private List<String> list;
    }
}
