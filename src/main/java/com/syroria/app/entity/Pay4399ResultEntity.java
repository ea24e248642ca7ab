package com.syroria.app.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Pay4399ResultEntity {

    private String msg;
    private String stat;
    private String order;
    private String url;
    private String url_prefix;
    private String params;
    private String appid;
    private String noncestr;
    // "package" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("package")
    private String packageX;
    /**
     * Declared int, so Gson fails to parse a JSON timestamp outside the 32-bit range or with a
     * fractional part.
     */
    private int timestamp;
    private String partnerid;
    private String prepayid;
    private String sign;
}
