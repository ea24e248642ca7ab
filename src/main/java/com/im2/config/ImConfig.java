package com.im2.config;

/**
 * What ImEngine needs to open its push channel and sign in on it: the socket url, the app's key and
 * secret, and the user (uid) with the token and server time its login answer carried.
 */
public class ImConfig {

    private String url;
    private String appkey;
    private String appsecret;
    private String uid;
    private String token;
    private String time;

    public ImConfig(String url, String appkey, String appsecret) {
        this.url = url;
        this.appkey = appkey;
        this.appsecret = appsecret;
    }

    public String getUrl() {
        return url;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The server time (unix seconds, as text) the token was issued at. */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
