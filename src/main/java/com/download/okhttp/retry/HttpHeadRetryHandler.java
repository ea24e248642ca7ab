/*
 * Decides, after a failed request in the header stage, whether to try again, and waits before a
 * retry. retryRequest checks the attempt count first, then two static class sets filled once in
 * the static blocks, then the exception message; the first match wins, and anything unmatched is
 * retried. A retry is still refused when the global Wi-Fi-only download setting is on and the
 * device is on mobile data. Before returning true, the calling thread sleeps for retryDelay
 * milliseconds.
 */
package com.download.okhttp.retry;

import android.os.SystemClock;
import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.exception.FileCreateFailureException;
import com.download.exception.HeadInvalidException;
import com.download.exception.NetworkReConnectException;
import com.download.exception.NoSpaceException;
import com.download.exception.ObbNotMountedException;
import com.download.exception.PermissionDenyException;
import com.download.exception.ServerFileNotFoundException;
import com.download.log.NetLogHandler;
import com.framework.config.Config;
import com.framework.manager.network.NetworkStatusManager;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import timber.log.Timber;

/**
 * 请求头阶段的重试策略
 */
public class HttpHeadRetryHandler implements IHttpRequestRetry {
    /**
     * 网络错误重试
     */
    private static final HashSet<Class<?>> retryExceptions = new HashSet<Class<?>>();
    /**
     * 出现此异常不进行重试
     */
    private static final HashSet<Class<?>> fatalExceptions = new HashSet<Class<?>>();

    /**
     * Highest executionCount that may still retry; with 3, counts 1 to 3 may retry and 4 stops.
     */
    private final int maxRetryCount;

    /**
     * Milliseconds the calling thread is blocked by SystemClock.sleep before each approved retry.
     */
    private final int retryDelay;

    public HttpHeadRetryHandler(int maxRetryCount, int retryDelay) {
        super();
        this.maxRetryCount = maxRetryCount;
        this.retryDelay = retryDelay;
    }

    static {
        /**
         * UnknownHostException — 找不到主机
         * SocketException — 一般请具体查看exception的具体描述（此处太泛了，没办法具体解释，容易错误解释）
         * SocketTimeoutException — 连接超时，这个看具体，因为有时指的是读取超时
         * NetworkReConnectException — 需要重新建立连接
         */
        retryExceptions.add(UnknownHostException.class);
        retryExceptions.add(SocketException.class);
        retryExceptions.add(SocketTimeoutException.class);
        retryExceptions.add(NetworkReConnectException.class);
    }


    static {
        // 中断异常。比如在读取或写入文件的时候，线程被阻塞状态，调用了线程的interrupt()方法，则会抛此异常
        fatalExceptions.add(InterruptedIOException.class);
        // SSL异常
        fatalExceptions.add(SSLException.class);
        // 空间满了
        fatalExceptions.add(NoSpaceException.class);
        // http 请求头无效
        fatalExceptions.add(HeadInvalidException.class);
        // 没有mount obb目录无法创建
        fatalExceptions.add(ObbNotMountedException.class);
        // 服务器文件404
        fatalExceptions.add(ServerFileNotFoundException.class);
        // 权限不足
        fatalExceptions.add(PermissionDenyException.class);
        // 下载文件创建失败
        fatalExceptions.add(FileCreateFailureException.class);
    }

    @Override
    public boolean retryRequest(Exception exception, int executionCount) {
        boolean retry = true;
        // A null exception gets an empty message, and isInstance of null is false for both sets,
        // so it falls through every check and is retried.
        String message = exception != null ? exception.getMessage() : "";
        // The retry set is tested before the fatal set, so SocketTimeoutException, a subclass of
        // the fatal InterruptedIOException, is still retried.
        if (executionCount > maxRetryCount) {
            NetLogHandler.writeLog("大于最大次数, 不再尝试");
            retry = false;
        } else if (isInList(retryExceptions, exception)) {
            // 网络异常, 继续重试
            retry = true;
        } else if (isInList(fatalExceptions, exception)) {
            NetLogHandler.writeLog("异常黑名单 exceptionBlacklist, 不再尝试");
            retry = false;
        } else if (!TextUtils.isEmpty(message) && message.contains("ENOSPC")) {
            NetLogHandler.writeLog("文件系统错误, 不再尝试");
            retry = false;
        } else if (!TextUtils.isEmpty(message) && message.contains("10.0.0")) {// 拒绝错误的代理服务器请求
            NetLogHandler.writeLog("错误的网关代理, 不再尝试");
            retry = false;
        }
        if (retry) {
            // Only the global setting is read here. Returning false from this point skips both the
            // sleep and the error log.
            if ((boolean) Config.getValue(DownloadConfigKey.IS_WIFI_DOWNLOAD)) {
                boolean mobile = NetworkStatusManager.getCurrentNetwork().networkMobile();
                if (mobile) {
                    NetLogHandler.writeLog("任务为仅WIFI下载, 并且当前为移动网络则不在进行重试");
                    return false;
                }
            }
            SystemClock.sleep(retryDelay);
        } else {
            Timber.e(exception);
        }
        return retry;
    }

    /**
     * Matches by isInstance, so subclasses of a listed class also match; HashSet iteration order
     * does not matter because any hit returns true.
     */
    protected boolean isInList(final HashSet<Class<?>> list, final Throwable error) {
        for (final Class<?> aList : list) {
            if (aList.isInstance(error)) {
                return true;
            }
        }
        return false;
    }


}
