package com.framework.net;

/**
 * 响应数据来源
 */
public enum HttpResponseDataKind {
    NoData(0),
    Cache(0),
    /**
     * kindCode 1：首次得到的网络数据；2：已显示缓存后得到的网络数据
     */
    HttpRequest(1);

    private int kindCode;

    HttpResponseDataKind(int kindCode) {
        this.kindCode = kindCode;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }
}
