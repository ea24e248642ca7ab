/*
 * Times one request and calls a listener when it runs longer than a threshold, 5000 ms unless
 * changed. Callers set the URL, params and listener, call start before the request and stop after
 * it. stop logs the elapsed time and warns only when it is strictly greater than the threshold, so
 * a 5000 ms request with the default does not warn.
 */
package com.framework.net;

import java.util.Map;

import timber.log.Timber;

/**
 * 接口请求阀值监控类
 *
 */
public class HttpRequestThresholdMonitor {
    //统计耗时阀值
    private int thresholdMillis = 5 * 1000;
    private String mRequestUrl;
    private Map<String, Object> requestParams;
    private long mStartTime;
    private long mStopTime;
    private OnMonitorWarningListener warningListener;

    public void setRequestUrl(String requestUrl) {
        mRequestUrl = requestUrl;
    }

    public void setRequestParams(Map<String, Object> mRequestParams) {
        this.requestParams = mRequestParams;
    }

    public void setWarningListener(OnMonitorWarningListener warningListener) {
        this.warningListener = warningListener;
    }

    public void setThresholdConfig(int millis) {
        this.thresholdMillis = millis;
    }

    // 开始统计，记录
    public void start() {
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Without an earlier start, mStartTime is 0 and the elapsed time is the whole current epoch
     * time, which always warns.
     */
    public void stop() {
        mStopTime = System.currentTimeMillis();
        long time = mStopTime - mStartTime;
        Timber.d("接口名为：%s，接口访问时间为：%d", mRequestUrl, time);
        if (time > thresholdMillis) {
            if (warningListener != null) {
                warningListener.onWarn(mRequestUrl, requestParams, time);
            }
        }
    }

    public interface OnMonitorWarningListener {
        void onWarn(String url, Map<String, Object> requestParams, long fact);
    }
}
