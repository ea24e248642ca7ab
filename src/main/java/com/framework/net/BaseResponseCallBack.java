package com.framework.net;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * 请求结果的回调基类。
 * 创建它的线程有 Looper 时（如主线程），postRunnable 把回调投递回该线程；
 * 否则（或设置了同步模式时）在执行请求的线程上直接运行
 */
public abstract class BaseResponseCallBack {

    private Handler handler;
    private boolean useSynchronousMode;

    public BaseResponseCallBack() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper);
        }
    }

    public void setUseSynchronousMode(boolean synchronous) {
        this.useSynchronousMode = synchronous;
    }

    public boolean isUseSynchronousMode() {
        return useSynchronousMode || handler == null;
    }

    protected void postRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isUseSynchronousMode() || Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * 收到响应头后、读取响应体之前调用；返回 false 时不再处理该响应
     *
     * @param contentLength 响应体长度，未知时为 -1
     */
    public boolean onPreResponse(int statusCode, Map<String, String> headers, long contentLength) {
        return true;
    }

    /**
     * 2xx 响应，response 为 UTF-8 解码的响应体
     */
    public abstract void onSuccess(int statusCode, Map<String, String> headers, String response);

    /**
     * 请求失败：网络错误时 statusCode 为 0；非 2xx 响应时为其状态码
     */
    public abstract void onFailure(int statusCode, Map<String, String> headers, Throwable error);

    /**
     * 上传或下载进度
     */
    public abstract void onProgress(long bytesWritten, long totalSize);

    /**
     * 请求结束（成功、失败之后），取消的请求也会调用
     */
    public abstract void onFinish();
}
