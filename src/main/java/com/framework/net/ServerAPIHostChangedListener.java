package com.framework.net;

/**
 * 接口服务器地址变更通知
 */
public interface ServerAPIHostChangedListener {

    void notifyAPIHostChanged(String newApiUrl);
}
