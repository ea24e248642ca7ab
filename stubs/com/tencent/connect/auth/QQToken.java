// Stand-in for the QQ open SDK (com.tencent.connect.auth), not served on Maven Central: the app id and
// (never set, since sign-in is unavailable) session of a QQ client.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return false;
    }
}
