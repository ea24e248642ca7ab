/*
 * Holds a user's uid and vid; the no-argument constructor leaves both as empty strings, while the
 * two-argument constructor and the chained setters store whatever they are given, null included.
 */
package cn.m4399.analy.api;

public class AnalyticsUser {
    private String uid = "";
    private String vid = "";

    public AnalyticsUser(String uid, String vid) {
        this.uid = uid;
        this.vid = vid;
    }

    public AnalyticsUser() {
    }

    public String getUid() {
        return this.uid;
    }

    public String getVid() {
        return this.vid;
    }

    public AnalyticsUser withUid(String uid) {
        this.uid = uid;
        return this;
    }

    public AnalyticsUser withVid(String vid) {
        this.vid = vid;
        return this;
    }
}
