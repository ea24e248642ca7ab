package com.download.exception;

import java.io.IOException;

/**
 * 网络已重新连接, 请求需要重新建立连接
 */
public class NetworkReConnectException extends IOException {

    public NetworkReConnectException(String detailMessage) {
        super(detailMessage);
    }
}
