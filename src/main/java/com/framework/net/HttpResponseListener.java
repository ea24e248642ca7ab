/*
 * Holds the settings and callbacks for one HTTP request: api type, response data kind, cache flags
 * and cache key, URL, retry limit, headers and exception handlers. Subclasses implement the four
 * abstract callbacks. A request helper reads the headers and api type from the listener and then
 * calls those callbacks, as HttpSyncRequestHelper does. Set the headers and the cache key before
 * calling generateHttpCacheUniqueKey, because it reads both.
 */
package com.framework.net;

import android.text.TextUtils;

import com.framework.providers.HttpExceptionCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接口回调类，以参数的形式在发送请求时传递到请求的地方
 *
 */
public abstract class HttpResponseListener {

    /**
     * Fixed at construction. In generateHttpCacheUniqueKey, only type 3 can get a cache-key
     * suffix.
     */
    private final int apiType;
    /**
     * Starts as NoData. setResponseDataKind ignores null, so this field is never null.
     */
    private HttpResponseDataKind responseDataKind;
    private ServerAPIHostChangedListener apiHostChangedListener;
    /**
     * Changed only through setHostChange. notifyAPIHostChanged does not touch it.
     */
    private boolean hostChanged = false;
    private boolean mIsLoadedCache;
    private boolean reloadData;
    private String mHttpCacheKey;
    private String mUrl;
    private List<HttpExceptionCallback> mExceptionHandlers;

    private boolean mReadCache;

    /**
     * Max Retry time
     */
    private int mMaxRetry = 3;

    /**
     * headers
     */
    private Map<String, String> mHeaders;

    private String uniqueKeySuffix;

    public HttpResponseListener(int apiType) {
        this.apiType = apiType;
        this.responseDataKind = HttpResponseDataKind.NoData;
    }

    public void setHostChange(boolean hostChanged) {
        this.hostChanged = hostChanged;
    }

    public void setAPIHostChangedListener(ServerAPIHostChangedListener listener) {
        this.apiHostChangedListener = listener;
    }

    public boolean isAPIHostChanged() {
        return hostChanged;
    }

    /**
     * Does nothing when no listener has been registered. It also leaves hostChanged unchanged, so
     * callers must update that flag themselves.
     */
    public void notifyAPIHostChanged(String defaultHost) {
        if (apiHostChangedListener == null) {
            return;
        }

        apiHostChangedListener.notifyAPIHostChanged(defaultHost);
    }

    public HttpResponseDataKind getResponseDataKind() {
        return responseDataKind;
    }

    /**
     * A null kind is ignored and the previous kind stays.
     */
    public void setResponseDataKind(HttpResponseDataKind kind) {
        if (kind == null) {
            return;
        }
        this.responseDataKind = kind;
    }

    public boolean getReadCache() {
        return mReadCache;
    }

    public boolean isLoadedCache() {
        return mIsLoadedCache;
    }

    public void setIsLoadedCache(boolean isLoadedCache) {
        this.mIsLoadedCache = isLoadedCache;
    }

    public void setReadCache(boolean mReadCache) {
        this.mReadCache = mReadCache;
    }

    public boolean getReLoadData() {
        return this.reloadData;
    }

    public void setReLoadData(boolean reload) {
        this.reloadData = reload;
    }

    public int getApiType() {
        return this.apiType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setMaxRetry(int max) {
        mMaxRetry = max;
    }

    public int getMaxRetry() {
        return mMaxRetry;
    }

    /**
     * The map is created on the first header. getHeaders returns null until then. Adding an
     * existing key overwrites its value.
     */
    public void addHeader(String key, String value) {
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }

        mHeaders.put(key, value);
    }

    /**
     * A null or empty map does not create the header map, so getHeaders can still return null
     * afterwards.
     */
    public void addHeader(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }

        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }
        mHeaders.putAll(map);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Clears the suffix first. Then, only when the api type is 3 and the "mauth" header is
     * non-empty, it appends "&uniqueKey=" plus that header to the current cache key. Example: key
     * "k" with mauth "abc" becomes "k&uniqueKey=abc". Each call appends to whatever the key
     * already holds, so call it once after setHttpCacheKey.
     */
    public void generateHttpCacheUniqueKey() {
        uniqueKeySuffix = null;

        if (this.apiType != 3) {
            return;
        }

        if (mHeaders == null) {
            return;
        }

        String mauth = mHeaders.get("mauth");

        if (!TextUtils.isEmpty(mauth)) {
            uniqueKeySuffix = "&" + "uniqueKey=" + mauth;
        }

        if (!TextUtils.isEmpty(uniqueKeySuffix)) {
            mHttpCacheKey = mHttpCacheKey + uniqueKeySuffix;
        }

    }

    public void setHttpCacheKey(String key) {
        this.mHttpCacheKey = key;
    }

    public String getHttpCacheKey() {
        return mHttpCacheKey;
    }

    public List<HttpExceptionCallback> getExceptionHandlers() {
        return mExceptionHandlers;
    }

    public void setExceptionHandlers(List<HttpExceptionCallback> mExceptionHandlers) {
        this.mExceptionHandlers = mExceptionHandlers;
    }

    public abstract void onFinish();

    /**
     * 返回 true 表示继续处理响应
     *
     * @param statusCode
     * @param headers
     * @param duration
     */
    protected boolean onPreResponse(int statusCode, Map<String, String> headers, long duration) {
        // The default of true lets response handling go on. Subclasses can override it to stop
        // handling.
        return true;
    }

    public abstract void onSuccess(JSONObject response, Map<String, String> headers, boolean hasMore);

    /**
     * statusCode 是http请求状态码和服务器错误码的统一
     * 可以调用ServerAPIResponseCode中的统一状态码
     */
    public abstract void onFailure(Throwable error, int statusCode, String jsonResponse, int responseCodeStateType, Map<String, String> headers);

    public abstract void onProgress(long bytesWritten, long totalSize);

}
