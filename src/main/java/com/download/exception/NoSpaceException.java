package com.download.exception;

import java.io.IOException;

/**
 * 存储空间不足, 下载不再重试
 */
public class NoSpaceException extends IOException {

    public NoSpaceException(String detailMessage) {
        super(detailMessage);
    }

    public NoSpaceException(Throwable cause) {
        super(cause);
    }
}
