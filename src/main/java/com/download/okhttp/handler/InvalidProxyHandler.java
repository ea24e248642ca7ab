/*
 * Recovers from failures seen while the system default proxy host contains "10.0.0". The first
 * match sets the remove-proxy extra and restarts the download, removeProxy turns that extra into
 * Proxy.NO_PROXY on a client builder, and a match with the extra already set marks the task failed
 * instead of retrying.
 */
package com.download.okhttp.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;
import com.framework.utils.AH;

import java.net.SocketTimeoutException;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * 目前的逻辑是: 出现代理错误, 先排除 proxy, 然后重新请求一次
 *
 * 匹配的代理形如 10.0.0.x
 */
public class InvalidProxyHandler extends AbstractHandler {

    public static final String PROXY_PREFIX = "10.0.0";

    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        // A socket timeout matches whatever the trace says; any other error needs the prefix in
        // its trace text, and both cases still require isNetworkProxy.
        boolean matchedException = ex instanceof SocketTimeoutException || stackTrace.contains(PROXY_PREFIX);
        return matchedException && isNetworkProxy();
    }

    /**
     * 检查当前网络是否存在一个代理
     */
    public static boolean isNetworkProxy() {
        // An empty or null host means no system proxy, so nothing matches.
        String host = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(host) && host.contains(PROXY_PREFIX);
    }

    @SuppressLint("MissingPermission")
    public static boolean isWapApn() {
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) AH.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            // No active network or absent extra info throws here and ends in the catch, which
            // returns false.
            String netType = mNetworkInfo.getExtraInfo().toLowerCase();
            return netType.contains("wap");
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    @Override
    protected boolean handle(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        // False means no retry has been tried yet; true means the proxy-less retry already
        // happened and also failed.
        Boolean disableProxy = downloadModel.getExtra("download.remove.proxy.setting", false);
        if (disableProxy) {
            logHandler.write("当前网络设置错误代理,DOWNLOAD_REMOVE_PROXY_SETTING 为 true, 不在重试");
            downloadModel.putExtra("download.invalid.proxy.setting", true);
            downloadModel.setStatus(7, true);
        } else {
            logHandler.write("DOWNLOAD_REMOVE_PROXY_SETTING 为 false, 设置成不代理, 重新添加任务");
            downloadModel.putExtra("download.remove.proxy.setting", true);
            this.cancelAndRestart(downloadModel);
        }
        return true;
    }

    /**
     * Leaves the builder unchanged unless handle has already set the remove-proxy extra on this
     * model.
     */
    public static void removeProxy(OkHttpClient.Builder builder, DownloadModel downloadModel) {
        Boolean disableProxy = downloadModel.getExtra("download.remove.proxy.setting", false);
        if (disableProxy) {
            builder.proxy(java.net.Proxy.NO_PROXY);
        }
    }
}
