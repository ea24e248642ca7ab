// Stand-in for the Weibo SDK (not served by any registry): the token of a Weibo sign-in, which never happens here.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
