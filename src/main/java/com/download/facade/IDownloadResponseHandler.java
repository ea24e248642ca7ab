package com.download.facade;

/**
 * 下载响应处理，取消下载时一并取消
 */
public interface IDownloadResponseHandler {
    void cancel();
}
