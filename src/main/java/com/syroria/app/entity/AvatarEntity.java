package com.syroria.app.entity;

import lombok.Data;

/**
 * Answer to an avatar upload: the avatar address the server keeps.
 */
@Data
public class AvatarEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private String avatar;
    }
}
