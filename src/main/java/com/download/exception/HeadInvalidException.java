package com.download.exception;

import java.io.IOException;

/**
 * Head 返回的请求头不合法(没有 Content-Length), 需要切换 dns
 */
public class HeadInvalidException extends IOException {

    public HeadInvalidException() {
        super("head invalid");
    }
}
