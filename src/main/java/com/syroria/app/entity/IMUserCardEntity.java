package com.syroria.app.entity;

import lombok.Data;

@Data
public class IMUserCardEntity {

    /**
     * avatar_url : http.xxxxxx
     * age : 00
     * province : 广西
     * city : 广西
     * playgame : 游戏名称
     * uid : 唯一id
     */

    private String avatar_url;
    /**
     * Age is a String, so a padded value such as 00 survives unchanged.
     */
    private String age;
    private String province;
    private String city;
    private String playgame;
    private String uid;
}
