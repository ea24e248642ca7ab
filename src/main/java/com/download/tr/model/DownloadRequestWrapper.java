/*
 * Adapts one download request to the callback interface that the native engine calls. The getters
 * answer from the held DownloadRequestInfo. Status, progress, DNS, redeploy and log events go out
 * over the IDownloadStatusChange binder, each tagged with the package name. Every forwarding
 * method asks statusFetcher for a proxy on each call. On RemoteException it logs the error and
 * reports it through statusFetcher.error instead of throwing. deploy is the one call that replaces
 * requestInfo, so getters called after it read the redeployed request.
 */
package com.download.tr.model;

import android.os.RemoteException;

import com.download.tr.aidl.DownloadRequestInfo;
import com.download.tr.aidl.IDownloadStatusChange;
import com.download.utils.DownloadUtils;
import com.zenveza.DownloadCallback;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.service.fetcher.proxy.BinderFetcher;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

/**
 * Describe: 对DownloadInfo 的包装类
 * <p>
 * 实现DownloadCallback需要的所有 method,
 * method会通过 IDownloadStatusChange 回调到 Service。
 * <p>
 */
public class DownloadRequestWrapper implements DownloadCallback {
    /**
     * 下载信息
     */
    private DownloadRequestInfo requestInfo;

    /**
     * 下载状态改变 回调
     */
    private BinderFetcher<IDownloadStatusChange> statusFetcher;

    /**
     * DownloadOperatorService passes its own fetcher here, so every wrapper it creates reports
     * through that same connection.
     */
    public DownloadRequestWrapper(final DownloadRequestInfo info, final BinderFetcher<IDownloadStatusChange> statusFetcher) {
        this.requestInfo = info;
        this.statusFetcher = statusFetcher;
    }

    @Override
    public String getMd5() {
        return requestInfo.getMd5();
    }

    @Override
    public String getPackageName() {
        return requestInfo.getPackageName();
    }

    @Override
    public String getDownloadUrl() {
        return requestInfo.getDownloadUrl();
    }

    @Override
    public void onSuccess(final String filename) {
        try {
            // If writeFileLog throws RemoteException, onSuccess is not sent for this call, and
            // control goes straight to the catch below.
            final IDownloadStatusChange change = statusFetcher.getProxy();
            final String packageName = getPackageName();
            change.writeFileLog(packageName, "DownloadRequestWrapper 收到Native回调onSuccess " + packageName);
            change.onSuccess(packageName, filename);
        } catch (RemoteException e) {
            Timber.e(e);
            statusFetcher.error(e);
        }
    }

    @Override
    public void onFailure(final int errCode) {
        try {
            final IDownloadStatusChange change = statusFetcher.getProxy();
            final String packageName = getPackageName();
            change.writeFileLog(packageName, "DownloadRequestWrapper  收到Native回调onFailure " + getPackageName() + ", code:" + errCode);
            change.onFailure(packageName, errCode);
        } catch (RemoteException e) {
            Timber.e(e);
            statusFetcher.error(e);
        }
    }

    @Override
    public void notifyProgessChanged(final long progress) {
        try {
            final IDownloadStatusChange change = statusFetcher.getProxy();
            change.notifyProgessChanged(getPackageName(), progress);
        } catch (RemoteException e) {
            statusFetcher.error(e);
            Timber.e(e);
        }
    }

    @Override
    public String[] lookup(final String hostname) throws UnknownHostException {
        try {
            final IDownloadStatusChange change = statusFetcher.getProxy();
            return change.lookup(getPackageName(), hostname);
        } catch (RemoteException e) {
            statusFetcher.error(e);
            Timber.e(e);
        }
        return new String[0];
    }

    @Override
    public DownloadCallback deploy() {
        try {
            final IDownloadStatusChange change = statusFetcher.getProxy();
            final DownloadRequestInfo info = change.deploy(getPackageName());
            if (info == null) {
                return null;
            }
            this.requestInfo = info;
        } catch (RemoteException e) {
            statusFetcher.error(e);
            Timber.e(e);
        }
        return this;
    }

    @Override
    public void log(final int logType, final String json) {
        try {
            final IDownloadStatusChange change = statusFetcher.getProxy();
            change.log(getPackageName(), logType, json);
        } catch (RemoteException e) {
            statusFetcher.error(e);
            Timber.e(e);
        }
    }

    @Override
    public int getGameId() {
        return requestInfo.getGameId();
    }

    @Override
    public String getUDID() {
        // Read from global config rather than requestInfo, so it is the same for every request in
        // this process.
        return (String) Config.getValue(SysConfigKey.APP_UDID);
    }

    @Override
    public String getUUID() {
        return requestInfo.getUuid();
    }

    @Override
    public String getTrFile() {
        return requestInfo.getTrFilePath();
    }

    @Override
    public String getProxy(final String urlString) {
        try {
            final ProxySelector proxySelector = ProxySelector.getDefault();
            final URI uri = new URI(urlString);
            final List<Proxy> proxies = proxySelector.select(uri);

            if (proxies == null || proxies.size() == 0) {
                return "";
            }

            final Proxy proxy = proxies.get(0);
            if (proxy == null) {
                return "";
            }

            final SocketAddress address = proxy.address();
            if (address == null) {
                return "";
            }

            final String str = address.toString();
            // A string with no colon has no strs[1]; the index error this raises is caught below
            // and gives "".
            final String[] strs = str.split(":");
            if (DownloadUtils.isValidIp(strs[0]) && strs[1].matches("\\d+")) {
                return str;
            }
        } catch (Throwable throwable) {
            Timber.w(throwable);
        }
        return "";
    }

    @Override
    public String toString() {
        return "DownloadRequestWrapper{" +
                "mDownloadInfo=" + requestInfo +
                '}';
    }
}
