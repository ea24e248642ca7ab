/*
 * Response model for a voice detail request. Lombok @Data generates accessors, equals, hashCode
 * and toString here and in both nested classes, and the data pairs one info item with a hot list
 * of users.
 */
package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class BeautifulVoiceDetailEntity{

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private BeautifulVoiceEntity.DataBean.ListBean info;
        private List<HotBean> hot_list;
        private boolean hot_hasnext;

    }

    @Data
    public static class HotBean {

        private String uid;
        private String name;
        private String sex;
        private String head_pic;

    }
}
