/*
 * Describes one HTTP call and carries its callbacks. params are sent as request headers,
 * postParams as the POST body or, for other methods, as the query string, and responseType picks
 * how HurlStack reads the reply. Fluent setters return the same object. A RequestDispatcher runs
 * the request, and ResponseDelivery calls deliverResponse or deliverError and then finish on the
 * main thread.
 */
package cn.m4399.analy.support.network;

import android.support.v4.util.ArrayMap;

import java.util.Map;

public class Request<T> {
    private RequestQueue queue;
    /**
     * Header map; its Content-Type entry also selects JSON or form encoding of postParams.
     */
    private Map<String, String> params = new ArrayMap<>();
    private Map<String, String> postParams = new ArrayMap<>();
    private String method = "GET";
    private String url;
    private boolean canceled = false;
    /**
     * Applied to both the connect and the read timeout.
     */
    private int timeoutMs = 3000;
    /**
     * Total number of attempts: 3 means up to three tries, and at least one attempt is always
     * made.
     */
    private int retryCount = 1;
    private Type responseType = Type.STRING;
    private FinishListener finishListener;
    private ErrorListener errorListener;
    private ResponseListener<T> responseListener;

    public enum Type {
        STRING, STREAM, BITMAP, BYTES
    }

    Request<T> setMethod(String method) {
        this.method = method;
        return this;
    }

    public Request<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    Map<String, String> getParams() {
        return params;
    }

    public String getMethod() {
        return method;
    }

    Map<String, String> getPostParams() {
        return postParams;
    }

    int getRetryCount() {
        return retryCount;
    }

    int getTimeout() {
        return timeoutMs;
    }

    public Type getResponseType() {
        return responseType;
    }

    public String getUrl() {
        return url;
    }

    boolean isCanceled() {
        return canceled;
    }

    public Request<T> setRetryCount(int retryCount) {
        // Capped at 8, so passing 20 stores 8; values of 0 or below still give one attempt.
        this.retryCount = Math.min(retryCount, 8);
        return this;
    }

    public Request<T> setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    Request<T> setResponseType(Type type) {
        this.responseType = type;
        return this;
    }

    public Request<T> setPostParams(Map<String, String> postParams) {
        // The caller's map is stored as is, so later addPostParam calls write into it.
        this.postParams = postParams;
        return this;
    }

    public Request<T> setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * Runs after each delivery path in ResponseDelivery and for canceled requests in
     * RequestDispatcher.
     */
    void finish() {
        queue = null;

        if (finishListener != null) {
            finishListener.onFinish(this);
        }
    }

    public Request<T> addPostParam(String key, String value) {
        getPostParams().put(key, value);
        return this;
    }

    public Request<T> setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public void cancel() {
        if (this.queue == null) {
            return;
        }

        this.queue.add(this);
    }

    void deliverResponse(Response2<T> response) {
        if (responseListener != null) {
            responseListener.onResponse(this, response);
        }
    }

    public Request<T> setResponseListener(ResponseListener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    void deliverError(HttpError error) {
        if (errorListener != null) {
            errorListener.onError(this, error);
        }
    }

    Request<T> setQueue(RequestQueue queue) {
        this.queue = queue;
        return this;
    }

    public interface ResponseListener<T> {
        void onResponse(Request request, Response2<T> response);
    }

    public interface ErrorListener {
        void onError(Request request, HttpError error);
    }

    public interface FinishListener {
        void onFinish(Request request);
    }
}
