/*
 * An application interceptor that re-sends a tagged request when proceeding throws or returns a
 * non-2xx status, up to the tag's retry count, sleeping 300 ms between attempts. In the "online"
 * environment, when HttpDns is switched on and the tag allows it, each retry first switches DNS
 * while the network is available. One RetryStatModel follows the attempts and is reported at most
 * once: as a success when a retry finally works, or as a failure when retries run out.
 */
package com.framework.net.okhttp3;

import android.os.SystemClock;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.net.HttpDns;
import com.framework.net.NetworkCheckHandler;
import com.framework.swapper.ApplicationSwapper;
import com.framework.swapper.interfaces.IStatEvent;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class RetryInterceptor implements Interceptor {
    /**
     * Retry interval, 300 ms
     */
    private final long retryIntervalMs = 300L;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestTag tag = request.tag(RequestTag.class);
        // Untagged requests go through once, with no retries.
        if (tag == null) {
            return chain.proceed(request);
        }
        NetworkCheckHandler.NetWorkKind kind = NetworkCheckHandler.NetWorkKind.NoNet;
        int mRetry = tag.getRetryCount();
        String defaultEnv = ApplicationSwapper.getInstance().getStartupConfig().getDefaultEnv();
        boolean isResuce = defaultEnv.equals("online");
        int retryTime = 0;
        //保存上传记录
        RetryStatModel saveIntervalModel = null;
        // A successful response returns and the final failure rethrows; every other failure loops
        // again.
        while (true) {
            try {
                Response proceed = chain.proceed(request);
                if (!proceed.isSuccessful()) {
                    //请求失败，抛出后再行决定是否重试
                    ResponseException failure = new ResponseException(proceed);
                    // Closing releases the body and connection before the next attempt. The last
                    // failing response is left open inside the exception so catchers can read it.
                    if (retryTime < mRetry) {
                        // Another attempt follows, so this response is done with.
                        proceed.close();
                    }
                    // This throw lands in the catch below, so HTTP errors and I/O exceptions share
                    // one retry path.
                    throw failure;
                } else if (saveIntervalModel != null) {
                    //重试后成功，表示重试有作用，记录一次
                    reportRetryStat(saveIntervalModel, true);
                }
                return proceed;
            } catch (Exception e2) {
                // With mRetry = 2, the first and second failures give retryTime 1 and 2 and are
                // retried. The third gives 3 > 2, reports a failure and rethrows, for 3 attempts
                // in total. With mRetry = 0, the first failure rethrows at once with no report.
                retryTime++;
                boolean firstVoid = true;
                if (retryTime > mRetry) {//超过次数，则表示无效
                    firstVoid = false;
                    if (mRetry > 0) {
                        //记录重试无效的状态
                        reportRetryStat(saveIntervalModel, false);
                    }
                }
                //超过重试次数，直接抛出
                if (!firstVoid) {
                    throw e2;
                }
                // Created on the first failure only, so it keeps the URL of the original request
                // across attempts.
                if (saveIntervalModel == null) {
                    saveIntervalModel = new RetryStatModel(mRetry
                            , chain.request().url().toString()
                            , tag.isChanageHost());
                }
                //更新状态
                saveIntervalModel.dnsChanged = false;
                saveIntervalModel.retryIndex = retryTime;
                if (isResuce && isHttpDnsOpen() && tag.isSupportHttpDns()) {
                    //设置DNS切换
                    NetworkCheckHandler.NetWorkKind kind2 = NetworkCheckHandler.checkNetwork();
                    if (kind2 == NetworkCheckHandler.NetWorkKind.HasNet) {
                        HttpDns.getInstance().changeDns();
                        saveIntervalModel.dnsChanged = true;
                    }
                }

                // Blocks the calling thread; Android's SystemClock.sleep ignores interrupts.
                SystemClock.sleep(retryIntervalMs);
                Timber.tag("RetryInterceptor").d("try time" + retryTime);
            }
        }
    }

    private boolean isHttpDnsOpen() {
        // Values 1, 2 and 3 count as enabled; any other value disables DNS switching.
        int value = (Integer) Config.getValue(SysConfigKey.OPEN_API_HTTPDNS);
        switch (value) {
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    static class RetryStatModel {
        private int maxTry;
        private int retryIndex;
        private boolean dnsChanged = false;
        private String mUrl = "";
        private boolean hostChanged = false;

        public RetryStatModel(int max, String url, boolean chgHost) {
            this.maxTry = max;
            this.mUrl = url;
            this.hostChanged = chgHost;
        }
    }

    /**
     * stat is null when the call never retried, so a first-attempt success or an mRetry of 0
     * reports nothing. Every value is sent as a string.
     */
    private void reportRetryStat(RetryStatModel stat, boolean avail) {
        if (stat == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("max_try", String.valueOf(stat.maxTry));
        params.put("url", String.valueOf(stat.mUrl));
        params.put("retry", String.valueOf(stat.retryIndex));
        params.put("dns_change", stat.dnsChanged ? "1" : "0");
        params.put("host_change", stat.hostChanged ? "1" : "0");
        params.put("success", avail ? "1" : "0");
        IStatEvent event = ApplicationSwapper.getInstance().getStatEvent();
        if (event != null) {
            event.onEventLog("yxh_api_retry", params, false);
        }
    }
}
