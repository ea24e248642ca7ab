package com.download.okhttp.handler;

import com.download.okhttp.request.DownloadRequest;

/**
 * 下载错误处理, 由 {@link ExceptionHelper} 按顺序调用
 */
public interface Handler {

    /**
     * @return true 表示错误已处理
     */
    boolean handle(DownloadRequest request, Throwable ex, String stackTrace);
}
