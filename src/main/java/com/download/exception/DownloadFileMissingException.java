package com.download.exception;

import java.io.IOException;

/**
 * 正在写入的下载文件丢失
 */
public class DownloadFileMissingException extends IOException {

    public DownloadFileMissingException(String detailMessage) {
        super(detailMessage);
    }
}
