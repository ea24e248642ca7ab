/*
 * Decides whether a failed download request should be tried again and, if so, blocks the calling
 * thread for retryDelay milliseconds. The count limit is checked first, then the retry class set,
 * then the fatal class set, then the message for "ENOSPC" or "Permission denied"; an exception
 * matching none of them is retried. An approved retry is then dropped in two cases: the download
 * is Wi-Fi-only in both the global setting and its DownloadModel while on mobile data, or no
 * network is available.
 */
package com.download.okhttp.retry;

import android.os.SystemClock;
import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.DownloadModel;
import com.download.exception.DownloadFileMissingException;
import com.download.exception.NoSpaceException;
import com.download.exception.PermissionDenyException;
import com.download.exception.ServerFileNotFoundException;
import com.download.log.NetLogHandler;
import com.download.okhttp.kidnaps.KidnapException;
import com.framework.config.Config;
import com.framework.manager.network.NetworkStats;
import com.framework.manager.network.NetworkStatusManager;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import timber.log.Timber;

public class HttpRequestRetryHandler implements IHttpRequestRetry {
    /**
     * 网络错误重试
     */
    private static final HashSet<Class<?>> retryExceptions = new HashSet<Class<?>>();
    /**
     * 出现此异常不进行重试
     */
    private static final HashSet<Class<?>> fatalExceptions = new HashSet<Class<?>>();

    /**
     * Attempts above this count stop retrying; with 5, executionCount 6 is refused.
     */
    private final int maxRetryCount;

    private final int retryDelay;
    /**
     * Consulted only for its own Wi-Fi-only flag in the network checks below.
     */
    private DownloadModel mDownloadModel;

    public HttpRequestRetryHandler(int maxRetryCount, int retryDelay, DownloadModel model) {
        super();
        this.maxRetryCount = maxRetryCount;
        this.retryDelay = retryDelay;
        mDownloadModel = model;
    }

    static {
        /**
         * UnknownHostException — 找不到主机
         * SocketException — 一般请具体查看exception的具体描述（此处太泛了，没办法具体解释，容易错误解释）
         * SocketTimeoutException — 连接超时，这个看具体，因为有时指的是读取超时
         */
        retryExceptions.add(UnknownHostException.class);
        retryExceptions.add(SocketException.class);
        retryExceptions.add(SocketTimeoutException.class);
    }


    static {
        // 中断异常。比如在读取或写入文件的时候，线程被阻塞状态，调用了线程的interrupt()方法，则会抛此异常
        fatalExceptions.add(InterruptedIOException.class);
        // SSL异常
        fatalExceptions.add(SSLException.class);
        // 空间满了
        fatalExceptions.add(NoSpaceException.class);
        // 下载文件丢失
        fatalExceptions.add(DownloadFileMissingException.class);
        // 服务器上文件不见了
        fatalExceptions.add(ServerFileNotFoundException.class);
        // 权限不足
        fatalExceptions.add(PermissionDenyException.class);

        fatalExceptions.add(KidnapException.class);
    }

    /**
     * @param exception     异常
     * @param executionCount 重试次数
     * @return 是否重试
     */
    @Override
    public boolean retryRequest(Exception exception, int executionCount) {
        boolean retry = true;

        // Order matters: SocketTimeoutException extends InterruptedIOException, so testing the
        // retry set first keeps timeouts retryable even though InterruptedIOException is fatal.
        if (executionCount > maxRetryCount) {
            NetLogHandler.writeLog("大于最大次数, 不再尝试");
            retry = false;
        } else if (isInList(retryExceptions, exception)) {
            // 网络异常, 继续重试
            retry = true;
        } else if (isInList(fatalExceptions, exception)) {
            NetLogHandler.writeLog("异常黑名单 exceptionBlacklist, 不再尝试");
            retry = false;
        } else {
            // Reached only when neither set matched. Either text found anywhere in the message
            // stops retries, while an empty or null message keeps retry true.
            String message = exception.getMessage();
            if ((!TextUtils.isEmpty(message) && message.contains("ENOSPC"))
                    || (!TextUtils.isEmpty(message) && message.contains("Permission denied"))) {
                NetLogHandler.writeLog("文件系统错误, 不再尝试");
                retry = false;
            }
        }
        if (retry) {
            NetworkStats currentNetwork = NetworkStatusManager.getCurrentNetwork();
            // Both the global setting and the model's flag must be true; a download not marked
            // Wi-Fi-only keeps retrying on mobile data.
            if ((boolean) Config.getValue(DownloadConfigKey.IS_WIFI_DOWNLOAD) && mDownloadModel.isOnlyWifi()) {
                boolean mobile = currentNetwork.networkMobile();
                if (mobile) {
                    NetLogHandler.writeLog("设置游戏为仅WIFI下载, 非流量下发起的下载, 并且当前为移动网络则不在进行重试");
                    return false;
                }
            }
            // 判断是否有网络, 没有则不进行重试
            if (!NetworkStatusManager.checkIsAvalible()){
                NetLogHandler.writeLog("当前没有网络, 不再重试");
                return false;
            }
        }
        // The early returns above skip both the delay and the error log, so only count, class or
        // message refusals are logged through Timber.
        if (retry) {
            SystemClock.sleep(retryDelay);
        } else {
            Timber.e(exception);
        }
        return retry;
    }

    /**
     * isInstance makes subclasses of a listed class match too, and a null error matches nothing.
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
