package com.download.okhttp.request;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.dns.HttpDns;

import java.util.List;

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

    boolean isCancelled();

    DownloadModel getDownloadModel();

    /**
     * 下载成功(AR 引擎回调时 object 为 null)
     */
    void onSuccess(Object object);

    /**
     * 下载失败(AR 引擎回调)
     */
    void onFailure(Object content, Throwable error);

    /**
     * 下载进度
     */
    void sendProgress(long progress);

    /**
     * 请求使用的 dns, 没有时为 null
     */
    HttpDns getDns();

    /**
     * 子下载任务
     */
    List<? extends DownloadRequest> getDownloadTasks();
}
