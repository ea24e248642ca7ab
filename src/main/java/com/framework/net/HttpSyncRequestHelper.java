/*
 * A lazily created singleton that sends requests through the inherited doRequestWithAgent. It
 * adapts an HttpResponseListener to a JsonResponseCallBack and takes the headers and api type from
 * the listener. On success it marks the listener's data kind as HttpRequest with code 1, then
 * passes the JSON object with hasMore set to true. On failure it logs the details and forwards the
 * error without the response body.
 */
package com.framework.net;

import android.text.TextUtils;

import com.framework.utils.NetUtils;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 同步请求帮助类，用于在子线程中网络访问
 */
public class HttpSyncRequestHelper extends BaseHttpRequestHelper {
    private static HttpSyncRequestHelper instance;

    /**
     * Creation happens under the class lock, so concurrent first callers still share a single
     * instance.
     */
    public static HttpSyncRequestHelper getInstance() {
        synchronized (HttpSyncRequestHelper.class) {
            if (instance == null) {
                instance = new HttpSyncRequestHelper();
            }
        }
        return instance;
    }

    @Override
    protected void initHttpClient() {

    }

    public IHandle request(String url, Map<String, Object> params, final int apiType,
                           final HttpResponseListener listener) {
        // An empty URL or a null listener is rejected before any request is made.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Illegal URL,should not be empty");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal HttpResponseListener,should not be null");
        }
        return doRequestWithAgent(apiType, url, params, new JsonResponseCallBack() {
            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public boolean onPreResponse(int statusCode, Map<String, String> headers, long
                    duration) {
                return listener.onPreResponse(statusCode, headers, duration);
            }

            @Override
            public void onSuccess(int statusCode, Map<String, String> headers,
                                     JSONObject response) {
                // The kind is set on the listener before onSuccess runs, so the listener can read
                // it inside that callback.
                HttpResponseDataKind kind = HttpResponseDataKind.HttpRequest;
                kind.setKindCode(1);
                listener.setResponseDataKind(kind);
                listener.onSuccess(response, headers, true);
            }

            @Override
            public void onFailure(int statusCode, Map<String, String> headers,
                                     String responseString, Throwable error) {
                String log;
                Timber.e("status = %d", statusCode);
                Timber.e("responseString = %s", responseString);
                Timber.e("error = %s", error);
                Timber.e("headers = null");

                // Builds one debug report with the URL, the IP resolved from it, the status, the
                // body, the error and the headers. Headers are checked for null before toString.
                log = "接口请求失败了:\n";
                log += ("请求地址:" + url + '\n');
                log += ("请求IP:" + NetUtils.getInetAddressByUrl(url) + '\n');
                log += "失败详细信息:\n";
                log += ("status=" + statusCode);
                log += ("\nresponseString=" + responseString);
                log += ("\nerror=" + error);
                if (headers == null) {
                    log += "\nheader=null";
                } else {
                    log += ("\nheader=" + headers.toString());
                }
                Timber.d(log);
                // The response string is only logged. The listener receives null as jsonResponse
                // and 1 as responseCodeStateType.
                listener.onFailure(error, statusCode, null,
                        1, headers);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
            }

        }, listener.getHeaders(), false, listener.getApiType());
    }
}
