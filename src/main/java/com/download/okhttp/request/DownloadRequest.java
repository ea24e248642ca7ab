package com.download.okhttp.request;

import com.download.log.NetLogHandler;

/**
 * 一次下载请求，提交到下载线程池执行
 */
public interface DownloadRequest extends Runnable {

    /**
     * 本次请求的日志
     */
    NetLogHandler getLog();

    /**
     * 取消请求；下载状态由发起取消的一方设置
     */
    void cancel();
}
