package com.download.okhttp.request;

import com.download.DownloadModel;
import com.download.log.JsonLogHandler;
import com.download.log.NetLogHandler;
import com.download.okhttp.DownloadNetWorkHandler;
import com.download.okhttp.dns.HttpDns;
import com.download.okhttp.retry.IHttpRequestRetry;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载请求的公共流程: 发起请求 -> 预处理响应 -> 处理响应 -> 后处理, 出错时按重试策略重试,
 * 不再重试时交给 {@link #onFailure(Call, Response, Throwable)}, 最后 {@link #onFinish()}
 */
public abstract class AbstractRequest implements DownloadRequest {

    protected DownloadModel mDownloadModel;

    protected NetLogHandler mNetLogHandler;

    protected volatile Call mCall;

    protected Response mResponse;

    protected Throwable mThrowable;

    /** 已执行(失败)次数, 由重试策略判断 */
    protected int executionCount;

    /** 当前这次请求被取消(子任务被单独中断时, 整个下载任务不一定取消) */
    protected volatile boolean mCallCancel;

    private volatile boolean mCancelled;

    public AbstractRequest(DownloadModel model) {
        mDownloadModel = model;
        mNetLogHandler = new JsonLogHandler(model);
    }

    public abstract OkHttpClient getHttpClient();

    public abstract Request getHttpRequest();

    public abstract IHttpRequestRetry getHttpRequestRetry();

    public abstract String getThreadName();

    @Override
    public NetLogHandler getLog() {
        return mNetLogHandler;
    }

    @Override
    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    @Override
    public void run() {
        onPreRequestStart();
        try {
            if (waitNetwork()) {
                // 没有网络时等待, 仅WIFI下载的任务在移动网络下暂停
                DownloadNetWorkHandler.checkNetworkWithWait(this);
            }
            while (!isCancelled()) {
                try {
                    mThrowable = null;
                    makeRequest();
                    break;
                } catch (java.io.IOException e) {
                    executionCount++;
                    mThrowable = e;
                    mNetLogHandler.write("{} 第{}次请求失败 {}", getThreadName(), executionCount, e);
                    if (isCancelled()) {
                        break;
                    }
                    if (!onRetry(e instanceof UnknownHostException, executionCount, e)) {
                        onFailure(mCall, mResponse, e);
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // 非网络/文件错误不重试; 下载已完成(如安装出错)时不算下载失败
            mThrowable = e;
            mNetLogHandler.write("{} 执行异常 {}", getThreadName(), e);
            if (mDownloadModel.getStatus() != 4 && !isCancelled()) {
                onFailure(mCall, mResponse, e);
            }
        } finally {
            onFinish();
        }
    }

    /**
     * 请求开始前: 当前线程的日志指向本请求
     */
    protected void onPreRequestStart() {
        NetLogHandler.LOG_HANDLER_THREAD_LOCAL.set(getLog());
    }

    /**
     * 是否在请求前检查网络
     */
    protected boolean waitNetwork() {
        return true;
    }

    protected void makeRequest() throws Exception {
        Request request = getHttpRequest();
        mCallCancel = false;
        Call call = getHttpClient().newCall(request);
        mCall = call;
        if (isCancelled()) {
            call.cancel();
            return;
        }
        Response response = call.execute();
        mResponse = response;
        try {
            onPreProcessResponse(response);
            if (isCancelled()) {
                return;
            }
            onProcessResponse(response);
            if (isCancelled()) {
                return;
            }
            onPostProcessResponse(response);
        } finally {
            response.close();
        }
    }

    protected void onPreProcessResponse(Response response) throws java.io.IOException {
    }

    protected void onProcessResponse(Response response) throws java.io.IOException {
    }

    protected void onPostProcessResponse(Response response) {
    }

    /**
     * 按重试策略判断是否再次请求
     */
    protected boolean onRetry(boolean switchDns, int retryCount, Exception exception) {
        IHttpRequestRetry retry = getHttpRequestRetry();
        return retry != null && !isCancelled() && retry.retryRequest(exception, retryCount);
    }

    /**
     * 不再重试的失败: 记录异常, 由上层的请求读取
     */
    protected void onFailure(Call call, Response response, Throwable throwable) {
        mThrowable = throwable;
        mNetLogHandler.write("{} 下载失败 response:{}, {}", getThreadName(), response, throwable);
    }

    @Override
    public void onFailure(Object content, Throwable error) {
        onFailure(mCall, mResponse, error);
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void sendProgress(long progress) {
    }

    protected void onFinish() {
        NetLogHandler.LOG_HANDLER_THREAD_LOCAL.remove();
    }

    @Override
    public void cancel() {
        mCancelled = true;
        mCallCancel = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return mCancelled;
    }

    public Response getResponse() {
        return mResponse;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    public int getExecutionCount() {
        return executionCount;
    }

    /**
     * 请求所用 client 的 dns
     */
    @Override
    public HttpDns getDns() {
        OkHttpClient client = getHttpClient();
        if (client != null && client.dns() instanceof HttpDns) {
            return (HttpDns) client.dns();
        }
        return null;
    }

    @Override
    public List<? extends DownloadRequest> getDownloadTasks() {
        return Collections.emptyList();
    }
}
