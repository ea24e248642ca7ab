/*
 * A process-wide singleton that sends JSON requests through the base helper and routes results to
 * an HttpResponseListener. The request path can first hand a cached JSON body to the listener,
 * then sends the network request. On success it saves qualifying bodies to the cache, compares the
 * network text with the cached text and tells the listener whether it changed. On failure it may
 * switch to another API host once and reissue the same request; otherwise it maps known exceptions
 * to negative status codes and tells the listener whether cached data was already shown. The two
 * requestText variants skip the cache and host switching and only log and forward results.
 */
package com.framework.net;

import android.os.Bundle;
import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.manager.cache.HttpCacheManager;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.swapper.ApplicationSwapper;
import com.framework.swapper.interfaces.IServerHostManager;
import com.framework.swapper.interfaces.IStatEvent;
import com.framework.utils.JSONUtils;
import com.framework.utils.NetUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 提供一个简化的Http请求封装
 *
 */
public class HttpRequestHelper extends BaseHttpRequestHelper {
    /**
     * Created lazily in getInstance; the lock around the null check stops two threads from each
     * constructing an instance.
     */
    private static HttpRequestHelper instance = null;

    public static HttpRequestHelper getInstance() {
        synchronized (HttpRequestHelper.class) {
            if (instance == null) {
                instance = new HttpRequestHelper();
            }
        }

        return instance;
    }

    @Override
    protected void initHttpClient() {
        mMaxRetry = 3;

    }

    /**
     * Hands a cached body to the listener before the network result, and appends the entry's
     * fromKey to s so doRequest can later compare that text with the network response. Returns at
     * once if the listener already holds any data kind other than NoData.
     */
    private void fillFromCache(String httpCacheKey, final StringBuilder s, final HttpResponseListener listener) {
        /*
         * 如果在外面就已开始回调了数据，里面就不再回调
         */
        if (listener.getResponseDataKind() != HttpResponseDataKind.NoData) {
            return;
        }

        HttpCacheManager.getInstance().syncGetJsonCache(httpCacheKey, new HttpCacheManager.IGetCacheCallback() {
            @Override
            public void onCache(String key, JSONObject value, String fromKey) {

                /**
                 * 缓存如果取到的值，值是null
                 */
                if (value == null) {
                    return;
                }
                //如果在外面就已开始回调了数据，里面就不再回调
                if (listener.getResponseDataKind() != HttpResponseDataKind.NoData) {
                    return;
                }

                // Marking the kind as Cache here is what later makes doRequest's onSuccess record
                // kind code 2 and makes onFailure report that cached data was shown.
                listener.setIsLoadedCache(true);
                listener.setResponseDataKind(HttpResponseDataKind.Cache);
                s.append(fromKey);
                // A listener exception while handling cached data is printed and swallowed so it
                // cannot stop the network request that request sends next.
                try {
                    listener.onSuccess(value, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加请求
     *
     * @param url      请求地址
     * @param params   参数列表
     * @param method   请求方式
     * @param listener 请求监听器
     * @return 创建任务句柄
     */
    public IHandle request(String url, Map<String, Object> params, int method, HttpResponseListener listener) {
        // Both checks throw before any cache read or network work starts.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Illegal URL,should not be empty");
        }
        if (null == listener) {
            throw new IllegalArgumentException("Illegal HttpResponseListener,should not be null");
        }

        //buff 用来存储缓存过来的数据
        final StringBuilder buff;

        // Only cache-reading listeners get a buffer; on the other branch the buffer is null, so
        // doRequest treats every network result as changed, and since getReadCache is false it
        // also never saves to the cache.
        if (listener.getReadCache()) {
            final String httpCacheKey = listener.getHttpCacheKey();
            buff = new StringBuilder();
            fillFromCache(httpCacheKey, buff, listener);
            return doRequest(url, params, method, httpCacheKey, buff, listener);
        } else {
            return doRequest(url, params, method, null, null, listener);
        }
    }

    /**
     * Builds a callback that adapts the base JSON callback to the listener, then passes it to
     * doRequestWithAgent with the listener's headers, retry limit, API type and current
     * host-change flag.
     */
    private IHandle doRequest(final String url, final Map<String, Object> params, final int method, final String httpCacheKey, final StringBuilder buff, final HttpResponseListener listener) {
        JsonResponseCallBack callBack = new JsonResponseCallBack() {
            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public boolean onPreResponse(int statusCode, Map<String, String> headers, long contentLength) {
                return listener.onPreResponse(statusCode, headers, contentLength);
            }

            @Override
            public void onSuccess(int statusCode, Map<String, String> headers, JSONObject value) {
                // 最新返回的数据类型是 缓存还是 网络数据
                HttpResponseDataKind responseDataKind = HttpResponseDataKind.HttpRequest;
                // Kind code 1 marks a network result with no earlier data and 2 one that follows
                // cached data; any other earlier kind keeps 1.
                responseDataKind.setKindCode(1);
                if (listener.getResponseDataKind() == HttpResponseDataKind.NoData) {
                    responseDataKind.setKindCode(1);
                } else if (listener.getResponseDataKind() == HttpResponseDataKind.Cache) {
                    responseDataKind.setKindCode(2);
                }
                listener.setResponseDataKind(responseDataKind);


                //当需要缓存，我们对需要进行一次判断，对于返回错误的数据或者空的数据，我们就不缓存了
                String newValue = mResponseContent;

                if (listener.getReadCache()) {
                    // A body is saved only when its code field is 100 and its result object is
                    // present and non-empty; for example a body with code 100 and an empty result,
                    // or code 200 and a filled result, is not saved.
                    int code = JSONUtils.getInt("code", value);
                    JSONObject jobj = JSONUtils.getJSONObject("result", value);
                    boolean isValueEmpty = (jobj == null || jobj.length() == 0);
                    //返回空的数据就不缓存了
                    if (!isValueEmpty && code == 100) {
                        HttpCacheManager.getInstance().asyncSaveCache(httpCacheKey, newValue);
                    }
                }

                String cache = null;
                if (buff != null) {
                    cache = buff.toString();
                }

                // 判断 缓存的数据与当前的网络数据是否一致
                boolean isStatusChange = (null == cache || "".equals(cache) || cache.length() != newValue.length() || !cache.equals(newValue));
                if (listener.getReadCache()) {
                    if (!isStatusChange) {
                        Timber.v("缓存数据与网络数据一样");
                    } else {
                        Timber.v("缓存数据与网络数据不一样");
                    }
                }
                listener.onSuccess(value, headers, isStatusChange);
                // A body lacking any of code, result or message still reaches the listener first,
                // then is reported to the stats event.
                if (!value.has("code") || !value.has("result") || !value.has("message")) {
                    reportFailure(url, statusCode, headers, newValue);
                }
            }

            @Override
            public void onFailure(int statusCode, Map<String, String> headers, String responseString, Throwable error) {
                // Falls back to the listener's request headers in the log when the response
                // carries none.
                logFailure(url, statusCode, null == headers ? listener.getHeaders() : headers, responseString, error);
                IServerHostManager serverHostManager = ApplicationSwapper.getInstance().getServerHostManager();
                String evn = (String) Config.getValue(SysConfigKey.HTTP_ENVIRONMENT);
                boolean isCouldChangeApi = serverHostManager.isCouldChangeApi(listener.getApiType());
                // Host switching is considered only when the network is available, the host
                // manager allows changing this API type and the configured environment is online.
                boolean isNeedChange = NetworkStatusManager.checkIsAvalible()
                        && isCouldChangeApi
                        && "online".equals(evn);
                // Switches on a failure with no response headers, any status of 200 or below, or
                // any status of 400 and up except 404; for example a 404 or 302 with headers does
                // not switch, while a 500, or any failure with null headers, does.
                if (isNeedChange && (headers == null || (statusCode <= 200 || (statusCode >= 400 && statusCode != 404)))) {
                    // The retry goes back through request with the same params, method and
                    // listener, so it reads the cache again and builds a fresh callback; returning
                    // here skips this attempt's onFailure to the listener.
                    if (!listener.isAPIHostChanged()) {
                        listener.setHostChange(true);
                        String newUrl = serverHostManager.changeApiHost(url, listener.getApiType());
                        request(newUrl, params, method, listener);
                        Timber.d("切换域名后重试:\n请求地址:%s\n", newUrl);
                        listener.notifyAPIHostChanged(newUrl);
                        return;
                    }
                }
                // Reached when no switch happened; clears the listener's host-change flag before
                // the failure is reported.
                listener.setHostChange(false);

                HttpResponseDataKind tmpResponseDataKind = listener.getResponseDataKind();
                boolean isFromCache;
                // isFromCache is true when cached data was already delivered, or for a
                // network-kind result whose API type is 1 or 3; the listener then gets 0 as its
                // cache argument, otherwise 1.
                switch (tmpResponseDataKind) {
                    case HttpRequest:
                        isFromCache = listener.getApiType() == 1
                                || listener.getApiType() == 3;
                        break;
                    case Cache:
                        isFromCache = true;
                        break;
                    case NoData:
                    default:
                        isFromCache = false;
                        break;
                }

                // The listed exception types replace the status with a fixed code from -101 to
                // -105, so the listener can tell them apart from HTTP statuses; any other error
                // keeps the original status.
                if (null != error) {
                    if (error instanceof SSLPeerUnverifiedException) {
                        statusCode = -101;
                    } else if (error instanceof JSONException) {
                        statusCode = -102;
                    } else if (error instanceof SocketTimeoutException) {
                        statusCode = -103;
                    } else if (error instanceof HttpHostConnectException) {
                        statusCode = -104;
                    } else if (error instanceof OutOfMemoryError) {
                        statusCode = -105;
                    }
                }

                listener.onFailure(error, statusCode, null, isFromCache ? 0 : 1, headers);
            }

            @Override
            public void onProgress(long current, long count) {
                listener.onProgress(current, count);
            }

        };
        Bundle extInfo = new Bundle();
        extInfo.putBoolean("is_change_host", listener.isAPIHostChanged());
        return doRequestWithAgent(method, url, params, callBack, listener.getHeaders(), true,
                listener.getMaxRetry(), listener.getApiType(), extInfo);
    }

    /**
     * Builds one multi-line debug log with the URL, status, body, error and each header; of these
     * failures, only JSON parse errors are also sent to the stats event.
     */
    private void logFailure(String url, int statusCode, Map<String, String> headers, String responseString, Throwable error) {
        String errorLog = "接口请求失败了:\n请求地址:" + url + "\n";
        errorLog += "失败详细信息:\n";
        errorLog += "status=" + statusCode;
        errorLog += "\nresponseString=" + responseString;
        errorLog += "\nerror=" + error;
        if (headers == null) {
            errorLog += "\nheader=null";
        } else {
            for (String key : headers.keySet()) {
                errorLog += "\nResponseDeader= " + key + ":" + headers.get(key);
            }
        }
        Timber.d(errorLog);
        if (error instanceof JSONException) {
            reportFailure(url, statusCode, headers, responseString);
        }
    }

    /**
     * Sends an http_api_request_monitor event with code 2 whose http_log object holds the URL,
     * status, each header under its own name and the response text. Headers are written after url
     * and statusCode, so a header with either name replaces that entry. Nothing is sent when no
     * stat event is registered, and any error while reporting is logged and swallowed so
     * monitoring cannot break the request callback.
     */
    private void reportFailure(String url, int statusCode, Map<String, String> headers, String responseString) {
        try {
            IStatEvent statEvent = ApplicationSwapper.getInstance().getStatEvent();
            if (statEvent != null) {
                JSONObject httpLog = new JSONObject();
                JSONUtils.putObject("url", url, httpLog);
                JSONUtils.putObject("statusCode", statusCode, httpLog);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        JSONUtils.putObject(header.getKey(), header.getValue(), httpLog);
                    }
                }
                JSONUtils.putObject("responseString", responseString, httpLog);
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("http_log", httpLog);
                eventParams.put("code", 2);
                statEvent.onEventLog("http_api_request_monitor", eventParams, true);
            }
        } catch (Throwable throwable) {
            Timber.e(throwable);
        }
    }

    /**
     * 添加请求
     *
     * @param url      请求地址
     * @param params   参数列表
     * @param method   请求方式
     * @param listener 请求监听器
     * @return 创建任务句柄
     */
    public IHandle requestText(String url, Map<String, Object> params, int method, HttpResponseListener listener) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Illegal URL,should not be empty");
        }
        if (null == listener) {
            throw new IllegalArgumentException("Illegal HttpResponseListener,should not be null");
        }
        // Unlike request, this path reads no cache and never switches host: success always reports
        // changed data with kind code 1, and failure maps only the peer verification error to -101
        // before logging and passing 1 as the cache argument.
        JsonWrapResponseCallBack callBack = new JsonWrapResponseCallBack() {
            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public boolean onPreResponse(int statusCode, Map<String, String> headers, long contentLength) {
                return listener.onPreResponse(statusCode, headers, contentLength);
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, JSONObject value) {
                HttpResponseDataKind responseDataKind = HttpResponseDataKind.HttpRequest;
                responseDataKind.setKindCode(1);
                listener.setResponseDataKind(responseDataKind);
                listener.onSuccess(value, headers, true);
            }

            @Override
            protected void onFailure(int statusCode, Map<String, String> headers, String responseString, Throwable error) {

                if (error instanceof SSLPeerUnverifiedException) {
                    statusCode = -101;
                }

                Timber.e("status = %d", statusCode);
                Timber.e("responseString = %s", " null");
                Timber.e("error = %s", error);
                Timber.e("headers = null");
                // Looks up the request host's address only to add it to the failure log.
                String requestIp = NetUtils.getInetAddressByUrl(url);

                String errorLog = "接口请求失败了:\n请求地址:" + url + "\n";
                errorLog += "请求IP:" + requestIp + "\n";
                errorLog += "失败详细信息:\n";
                errorLog += "status=" + statusCode;
                errorLog += "\nresponseString= null";
                errorLog += "\nerror=" + error;
                if (headers == null) {
                    errorLog += "\nheader=null";
                } else {
                    errorLog += "\nheader=" + headers.toString();
                }

                Timber.tag("HttpRequestHelper").d(errorLog);
                listener.onFailure(error, statusCode, null, 1, headers);
            }
        };

        // Passes no retry count, unlike the five-argument overload below.
        return doRequestWithAgent(method, url, params, callBack,
                listener.getHeaders(), true, listener.getApiType());
    }

    /**
     * 添加请求
     *
     * @param url      请求地址
     * @param params   参数列表
     * @param method   请求方式
     * @param listener 请求监听器
     * @return 创建任务句柄
     */
    public IHandle requestText(String url, Map<String, Object> params, int method, HttpResponseListener listener, int retryCount) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Illegal URL,should not be empty");
        }
        if (null == listener) {
            throw new IllegalArgumentException("Illegal HttpResponseListener,should not be null");
        }
        // Same callback as the four-argument requestText; the only difference is that the caller's
        // retryCount is passed to doRequestWithAgent.
        JsonWrapResponseCallBack callBack = new JsonWrapResponseCallBack() {
            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public boolean onPreResponse(int statusCode, Map<String, String> headers, long contentLength) {
                return listener.onPreResponse(statusCode, headers, contentLength);
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, JSONObject value) {
                HttpResponseDataKind responseDataKind = HttpResponseDataKind.HttpRequest;
                responseDataKind.setKindCode(1);
                listener.setResponseDataKind(responseDataKind);
                listener.onSuccess(value, headers, true);
            }

            @Override
            protected void onFailure(int statusCode, Map<String, String> headers, String responseString, Throwable error) {

                if (error instanceof SSLPeerUnverifiedException) {
                    statusCode = -101;
                }

                Timber.e("status = %d", statusCode);
                Timber.e("responseString = %s", " null");
                Timber.e("error = %s", error);
                Timber.e("headers = null");
                String requestIp = NetUtils.getInetAddressByUrl(url);

                String errorLog = "接口请求失败了:\n请求地址:" + url + "\n";
                errorLog += "请求IP:" + requestIp + "\n";
                errorLog += "失败详细信息:\n";
                errorLog += "status=" + statusCode;
                errorLog += "\nresponseString= null";
                errorLog += "\nerror=" + error;
                if (headers == null) {
                    errorLog += "\nheader=null";
                } else {
                    errorLog += "\nheader=" + headers.toString();
                }

                Timber.tag("HttpRequestHelper").d(errorLog);
                listener.onFailure(error, statusCode, null, 1, headers);
            }
        };

        return doRequestWithAgent(method, url, params, callBack,
                listener.getHeaders(), true, retryCount, listener.getApiType());
    }
}
