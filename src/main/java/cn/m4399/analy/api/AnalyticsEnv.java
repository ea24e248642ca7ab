/*
 * Holds the app environment and user-agent strings, both starting as empty strings, with chained
 * setters that return the same instance.
 */
package cn.m4399.analy.api;

public class AnalyticsEnv {
    private String appEnv = "";
    private String userAgent = "";

    public AnalyticsEnv withAppEnv(String appEnv) {
        this.appEnv = appEnv;
        return this;
    }

    public String getAppEnv() {
        return appEnv;
    }

    public AnalyticsEnv withUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
