package com.download.exception;

import java.io.IOException;

/**
 * 服务器上下载地址不存在(404), 由 ErrorCodeInterceptor 抛出
 */
public class ServerFileNotFoundException extends IOException {

    public ServerFileNotFoundException(String url) {
        super("server file not found: " + url);
    }
}
