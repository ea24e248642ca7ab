/*
 * Per-request options attached to an OkHttp request as a tag. RetryInterceptor reads the retry
 * count, the HttpDns flag and the host-change flag, and HttpLoggingInterceptor records the HttpDns
 * flag and API type. A request without this tag is sent once, with no retries.
 */
package com.framework.net.okhttp3;

import com.framework.providers.HttpExceptionCallback;

import java.util.List;

public class RequestTag {
    /**
     * 失败重试的次数
     * <0,代表使用默认值3
     */
    private int retryCount;

    /**
     * 是否支持httpDns,默认支持
     */
    private boolean supportHttpDns = true;

    /**
     * API类型
     */
    private int apiType;

    /**
     * 自带的配置处理器
     */
    private List<HttpExceptionCallback> mExceptionHandlers;

    /**
     * 切换host
     */
    private boolean changeHost =false;

    public void setRetryCount(int count) {
        retryCount = count;
    }

    /**
     * The field defaults to 0, so an unset tag gives no retries. Any negative value maps to 3, so
     * setRetryCount(-1) allows 3 retries (4 attempts) and setRetryCount(2) allows 2 retries (3
     * attempts).
     */
    public int getRetryCount() {
        return retryCount < 0 ? 3 : retryCount;
    }

    public boolean isSupportHttpDns() {
        return supportHttpDns;
    }

    public void setSupportHttpDns(boolean supportHttpDns) {
        this.supportHttpDns = supportHttpDns;
    }

    public int getApiType() {
        return apiType;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }


    public List<HttpExceptionCallback> getExceptionHandlers() {
        return mExceptionHandlers;
    }

    public void setExceptionHandlers(List<HttpExceptionCallback> eceptionHandlers) {
        this.mExceptionHandlers = eceptionHandlers;
    }

    /**
     * Read only by RetryInterceptor, which reports it as host_change in its retry stat.
     */
    public boolean isChanageHost() {
        return changeHost;
    }

    public void setChanageHost(boolean changeHost) {
        this.changeHost = changeHost;
    }
}
