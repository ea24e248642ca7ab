package com.syroria.app.entity;

/**
 * Share request from a web page; type picks the target (1 QQ friend, 2 Qzone, 3 WeChat friend, 4 WeChat moments, 5 Weibo).
 */
public class ShareInfo {

    private int type;
    private String title;
    private String content;
    private String icon_url;
    private String url;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getUrl() {
        return url;
    }
}
