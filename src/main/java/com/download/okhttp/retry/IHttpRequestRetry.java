package com.download.okhttp.retry;

/**
 * 请求失败后的重试策略
 */
public interface IHttpRequestRetry {

    /**
     * @param exception      异常
     * @param executionCount 已执行次数
     * @return 是否重试
     */
    boolean retryRequest(Exception exception, int executionCount);
}
