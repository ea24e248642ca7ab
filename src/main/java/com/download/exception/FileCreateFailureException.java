package com.download.exception;

import java.io.IOException;

/**
 * 有权限但下载文件创建失败
 */
public class FileCreateFailureException extends IOException {

    public FileCreateFailureException(Throwable cause) {
        super(cause);
    }
}
