package com.download.exception;

import java.io.IOException;

/**
 * 没有写存储的权限, 文件无法创建
 */
public class PermissionDenyException extends IOException {

    public PermissionDenyException(Throwable cause) {
        super(cause);
    }
}
