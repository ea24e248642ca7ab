package com.syroria.app.entity;

/**
 * Answer of the WeChat OAuth token request.
 */
public class WeiXinTokenEntity {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
