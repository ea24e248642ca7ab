package com.download.exception;

import java.io.IOException;

/**
 * obb 目录没有挂载, 无法创建文件
 */
public class ObbNotMountedException extends IOException {

    public ObbNotMountedException(String detailMessage) {
        super(detailMessage);
    }
}
