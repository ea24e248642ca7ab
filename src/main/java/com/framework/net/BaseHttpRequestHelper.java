package com.framework.net;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.constance.NetworkConstant;
import com.framework.helpers.HttpHelper;
import com.framework.net.okhttp3.HttpLoggingInterceptor;
import com.framework.net.okhttp3.HttpLoggingNetworkInterceptor;
import com.framework.net.okhttp3.RequestTag;
import com.framework.net.okhttp3.ResponseException;
import com.framework.net.okhttp3.RetryInterceptor;
import com.framework.swapper.ApplicationSwapper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * OkHttp 请求的公共部分：构造请求、发送（异步或在调用线程同步）、把结果交给 BaseResponseCallBack。
 * <ul>
 * <li>method：1 为 GET（参数拼到 url 上），2 为 POST（表单；参数中有 File 时为 multipart；
 * 有键 NetworkConstant.REQUEST_BODY_BYTE_KEY 的 byte[] 时以其为原始请求体）</li>
 * <li>失败重试由 RetryInterceptor 按 RequestTag 中的次数进行，非 2xx 响应也会重试，
 * 最终以 ResponseException 交给 onFailure(状态码, 响应头, 异常)</li>
 * <li>响应头 MSESSIONID 的值以 URL 编码保存到 SysConfigKey.HEADER_SESSION，随后的请求由 IHttpUserAgent 带回</li>
 * </ul>
 */
public abstract class BaseHttpRequestHelper {
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    private static final String SESSION_HEADER = "MSESSIONID";
    private static volatile OkHttpClient sharedClient;

    /**
     * 默认的失败重试次数
     */
    protected int mMaxRetry = NetworkConstant.HTTP_MAX_RETRIES;

    public BaseHttpRequestHelper() {
        initHttpClient();
    }

    /**
     * 子类在构造时的初始化（如设置 mMaxRetry）
     */
    protected abstract void initHttpClient();

    protected OkHttpClient getHttpClient() {
        if (sharedClient == null) {
            synchronized (BaseHttpRequestHelper.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient.Builder()
                            .connectTimeout(NetworkConstant.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(NetworkConstant.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                            .writeTimeout(NetworkConstant.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                            .dns(HttpDns.getInstance())
                            .addInterceptor(new HttpLoggingInterceptor())
                            .addInterceptor(new RetryInterceptor())
                            .addNetworkInterceptor(new HttpLoggingNetworkInterceptor())
                            .build();
                }
            }
        }
        return sharedClient;
    }

    protected IHandle doRequestWithAgent(int method, String url, Map<String, Object> params,
                                         BaseResponseCallBack callBack, Map<String, String> headers,
                                         boolean isAsync, int apiType) {
        return doRequestWithAgent(method, url, params, callBack, headers, isAsync, mMaxRetry, apiType, null);
    }

    protected IHandle doRequestWithAgent(int method, String url, Map<String, Object> params,
                                         BaseResponseCallBack callBack, Map<String, String> headers,
                                         boolean isAsync, int maxRetry, int apiType) {
        return doRequestWithAgent(method, url, params, callBack, headers, isAsync, maxRetry, apiType, null);
    }

    /**
     * @param isAsync  true 时在 OkHttp 线程执行；false 时在调用线程同步执行，回调也在调用线程
     * @param maxRetry 失败重试次数
     * @param extInfo  附加信息，"is_change_host" 表示该请求已切换过备用地址
     */
    protected IHandle doRequestWithAgent(int method, String url, Map<String, Object> params,
                                         final BaseResponseCallBack callBack, Map<String, String> headers,
                                         boolean isAsync, int maxRetry, int apiType, Bundle extInfo) {
        final RequestHandle handle = new RequestHandle();
        Request request;
        try {
            request = buildRequest(method, url, params, headers, maxRetry, apiType, extInfo);
        } catch (Exception e) {
            Timber.e(e, "build request failed: %s", url);
            if (!isAsync) {
                callBack.setUseSynchronousMode(true);
            }
            callBack.onFailure(0, null, e);
            callBack.postRunnable(new Runnable() {
                @Override
                public void run() {
                    callBack.onFinish();
                }
            });
            handle.finished = true;
            return handle;
        }

        Call call = getHttpClient().newCall(request);
        handle.call = call;
        if (isAsync) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverFailure(handle, callBack, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    deliverResponse(handle, callBack, response);
                }
            });
        } else {
            callBack.setUseSynchronousMode(true);
            try {
                Response response = call.execute();
                deliverResponse(handle, callBack, response);
            } catch (IOException e) {
                deliverFailure(handle, callBack, e);
            }
        }
        return handle;
    }

    private Request buildRequest(int method, String url, Map<String, Object> params, Map<String, String> headers,
                                 int maxRetry, int apiType, Bundle extInfo) {
        Request.Builder builder = new Request.Builder();
        if (method == METHOD_POST) {
            builder.url(url);
            builder.post(buildBody(params));
        } else {
            builder.url(HttpHelper.getUrlWithQueryString(true, url, params));
            builder.get();
        }

        Headers.Builder headersBuilder = new Headers.Builder();
        String userAgent = null;
        try {
            userAgent = ApplicationSwapper.getInstance().getHttpAgent().getHttpRequestAgent();
        } catch (Throwable e) {
            Timber.w(e);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            headersBuilder.set("User-Agent", safeHeaderValue(userAgent));
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                headersBuilder.set(entry.getKey(), safeHeaderValue(entry.getValue()));
            }
        }
        builder.headers(headersBuilder.build());

        RequestTag tag = new RequestTag();
        tag.setRetryCount(maxRetry);
        tag.setApiType(apiType);
        if (extInfo != null) {
            tag.setChanageHost(extInfo.getBoolean(NetworkConstant.REQUEST_KEY_ISCHANGEHOST, false));
        }
        builder.tag(RequestTag.class, tag);
        return builder.build();
    }

    /**
     * OkHttp 只接受可见 ASCII 的头部值，其余字符做 URL 编码
     */
    private static String safeHeaderValue(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return value;
    }

    private RequestBody buildBody(Map<String, Object> params) {
        if (params != null) {
            Object raw = params.get(NetworkConstant.REQUEST_BODY_BYTE_KEY);
            if (raw instanceof byte[]) {
                return RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) raw);
            }
        }
        boolean multipart = false;
        if (params != null) {
            for (Object value : params.values()) {
                if (value instanceof File) {
                    multipart = true;
                    break;
                }
            }
        }
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    if (mime == null) {
                        mime = "application/octet-stream";
                    }
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(mime), file));
                } else {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        if (headers == null) {
            return map;
        }
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }

    private void saveSession(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (SESSION_HEADER.equalsIgnoreCase(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                try {
                    Config.setValue(SysConfigKey.HEADER_SESSION, Uri.encode(entry.getValue()));
                } catch (Throwable e) {
                    Timber.w(e);
                }
                return;
            }
        }
    }

    private void deliverResponse(final RequestHandle handle, final BaseResponseCallBack callBack, Response response) {
        try {
            if (handle.isCancelled()) {
                return;
            }
            final int code = response.code();
            final Map<String, String> headers = toMap(response.headers());
            saveSession(headers);
            ResponseBody body = response.body();
            long contentLength = body != null ? body.contentLength() : -1;
            if (!callBack.onPreResponse(code, headers, contentLength)) {
                return;
            }
            String content = body != null ? body.string() : "";
            if (response.isSuccessful()) {
                callBack.onSuccess(code, headers, content);
            } else {
                callBack.onFailure(code, headers, new IOException("HTTP " + code + " " + response.message()));
            }
        } catch (Throwable e) {
            callBack.onFailure(response.code(), toMap(response.headers()), e);
        } finally {
            response.close();
            finish(handle, callBack);
        }
    }

    private void deliverFailure(RequestHandle handle, BaseResponseCallBack callBack, IOException e) {
        try {
            if (handle.isCancelled()) {
                return;
            }
            if (e instanceof ResponseException && ((ResponseException) e).getResponse() != null) {
                Response response = ((ResponseException) e).getResponse();
                Map<String, String> headers = ((ResponseException) e).getHandlers();
                saveSession(headers);
                try {
                    response.close();
                } catch (Throwable ignored) {
                }
                callBack.onFailure(response.code(), headers, e);
            } else {
                callBack.onFailure(0, null, e);
            }
        } finally {
            finish(handle, callBack);
        }
    }

    private void finish(final RequestHandle handle, final BaseResponseCallBack callBack) {
        handle.finished = true;
        callBack.postRunnable(new Runnable() {
            @Override
            public void run() {
                callBack.onFinish();
            }
        });
    }

    /**
     * 请求句柄
     */
    static class RequestHandle implements IHandle {
        volatile Call call;
        volatile boolean finished;
        volatile boolean cancelled;

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            if (finished || cancelled) {
                return false;
            }
            cancelled = true;
            if (call != null) {
                call.cancel();
            }
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled || (call != null && call.isCanceled());
        }

        @Override
        public boolean isFinished() {
            return finished;
        }
    }
}
