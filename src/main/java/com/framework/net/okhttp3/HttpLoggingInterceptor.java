/*
 * An application-level OkHttp interceptor that keeps a per-thread JSON record of each call. Before
 * proceeding it records the device id, URL, time, tag flags and request headers. If the chain
 * throws, it adds DNS details, any HTTP error response and the stack trace, then sends the record
 * as a stat event. The record lives in the public THREAD_LOGS, which HttpLoggingNetworkInterceptor
 * appends redirect details to during the same call. It is removed after each call, so a pooled
 * thread starts the next request with an empty record.
 */
package com.framework.net.okhttp3;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.models.DnsServerModel;
import com.framework.net.HttpDns;
import com.framework.net.NetworkCheckHandler;
import com.framework.swapper.ApplicationSwapper;
import com.framework.swapper.interfaces.IStatEvent;
import com.framework.utils.ExceptionUtils;
import com.framework.utils.JSONUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * http日志
 */
public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Shared per-thread record, filled here and by the network interceptor; only intercept below
     * removes it.
     */
    public static final ThreadLocal<JSONObject> THREAD_LOGS = new ThreadLocal<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // recordRequest catches its own errors, so a logging problem never stops the request.
            recordRequest(chain);
            Request request = chain.request();
            return chain.proceed(request);
        } catch (Throwable e) {
            // The original throwable is rethrown unchanged after recording; recordFailure also
            // swallows its own errors, so it cannot replace it.
            recordFailure(chain, e);
            throw e;
        } finally {
            // On success the record is dropped without being reported; only failures are sent.
            THREAD_LOGS.remove();
        }
    }

    /**
     * 记录发起请求
     */
    private void recordRequest(Chain chain) {
        try {
            Request request = chain.request();
            JSONObject threadLogs = getThreadLogs();
            threadLogs.put("udid", Config.getValue(SysConfigKey.APP_UDID));
            threadLogs.put("url", request.url());
            threadLogs.put("log_time", System.currentTimeMillis());
            // Tag fields are recorded only when the request was built with a RequestTag.
            RequestTag tag = request.tag(RequestTag.class);
            if (tag != null) {
                threadLogs.put("supportHttpDns", tag.isSupportHttpDns());
                threadLogs.put("apiType", tag.getApiType());
            }
            Headers headers = request.headers();
            JSONObject heads = headersToJson(headers);
            threadLogs.put("requestHeader", heads);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * 头信息
     *
     * @param headers 头
     * @return JSONObject
     */
    private JSONObject headersToJson(Headers headers) {
        JSONObject headerJson = new JSONObject();
        if (headers == null) {
            return headerJson;
        }
        // OkHttp's Headers.get returns the last value for a name, so a repeated header keeps only
        // one value in the JSON.
        Set<String> names = headers.names();
        for (String key : names) {
            String value = headers.get(key);
            JSONUtils.putObject(key, value, headerJson);
        }
        return headerJson;
    }

    /**
     * 记录错误
     */
    private void recordFailure(Chain chain, Throwable e) {
        try {
            NetworkCheckHandler.NetWorkKind kind = NetworkCheckHandler.checkNetwork();
            // Failures without a usable network are treated as expected and not reported.
            if (kind != NetworkCheckHandler.NetWorkKind.HasNet) {//无网络
                return;
            }
            Class[] faillogCheckNet = {
                    SocketTimeoutException.class,//请求超时
                    SSLException.class,//加密异常
                    JSONException.class,//解析异常
            };
            // The match is exact class equality, so subclasses of these exceptions (for example
            // SSLHandshakeException) are still reported.
            for (Class te : faillogCheckNet) {
                if (te == e.getClass()) {
                    return;
                }
            }
            JSONObject threadLogs = getThreadLogs();
            threadLogs.put("dnsType", HttpDns.getInstance().getDnsType());
            Request request = chain.request();
            // The resolved server IP is added only when HttpDns has a model for this host.
            DnsServerModel dns = HttpDns.getInstance().getDnsServerModel(request.url().host());
            if (dns != null) {
                threadLogs.put("serverIp", dns.toIpStr());
            }
            //异常情况下返回response
            if (e instanceof ResponseException) {//服务返回HTTP错误
                ResponseException responseError = (ResponseException) e;
                Response response = responseError.getResponse();
                if (response != null) {
                    threadLogs.put("code", response.code());
                    threadLogs.put("responseHeader", headersToJson(response.headers()));
                    threadLogs.put("message", response.message());
                    ResponseBody responseBody = response.body();
                    // Reading the body consumes its stream, so it cannot be read again after this.
                    String responseString = responseBody.string();
                    threadLogs.put("body", responseString);
                }
            }
            threadLogs.put("error", ExceptionUtils.buildStackTrace(e));
            IStatEvent statEvent = ApplicationSwapper.getInstance().getStatEvent();
            if (statEvent != null) {
                Map<String, Object> params = new HashMap<>();
                // The whole accumulated record, including redirect entries added by the network
                // interceptor, goes out under one key.
                params.put("http_log", threadLogs);
                params.put("code", 1);
                statEvent.onEventLog("http_api_request_monitor", params, true);
            }
        } catch (Throwable te2) {
            Timber.e(te2);
        }
    }

    /**
     * Lazily creates and stores the record, so whichever method runs first on the thread starts
     * it.
     */
    private JSONObject getThreadLogs() {
        JSONObject json = THREAD_LOGS.get();
        if (json == null) {
            json = new JSONObject();
            THREAD_LOGS.set(json);
        }
        return json;
    }
}
