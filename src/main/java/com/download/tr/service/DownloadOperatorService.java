/*
 * Hosts the native download engine behind a binder. The constructor prepares a BinderFetcher aimed
 * at a status-change service. onCreate binds it and loads the native library from a configured
 * path. onBind hands out a binder that forwards init, begin, pause and cancel to
 * DownloadNativeApi. Begin, pause and cancel each wrap the incoming request in a new
 * DownloadRequestWrapper that shares this service's statusFetcher, so engine callbacks return
 * through that connection. Log lines are sent over the same connection rather than written here.
 */
package com.download.tr.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.download.DownloadConfigKey;
import com.download.tr.aidl.DownloadRequestInfo;
import com.download.tr.aidl.IDownloadOperator;
import com.download.tr.aidl.IDownloadStatusChange;
import com.download.tr.model.DownloadRequestWrapper;
import com.zenveza.DownloadNativeApi;
import com.framework.config.Config;
import com.framework.service.fetcher.proxy.BinderFetcher;
import com.framework.utils.AH;

import java.io.File;

import timber.log.Timber;

/**
 * Describe: AR引擎下载相关的 操作服务
 * <p>
 * 主要就是开启关闭 AR引擎操作，以及so在进程中的加载
 */
public class DownloadOperatorService extends Service {

    /**
     * AR引擎下载状态改变 回调用
     */
    BinderFetcher<IDownloadStatusChange> statusFetcher;

    /**
     * The fetcher is built in the constructor so the field is set before onCreate and the binder
     * use it; binding waits until onCreate.
     */
    public DownloadOperatorService() {
        final Application application = AH.getApplication();
        final Intent intent = new Intent();
        intent.setClassName(application, "com.m4399.gamecenter.service.DownloadStatusChangeWrapperService");
        statusFetcher = new BinderFetcher<>(application, intent,
                IDownloadStatusChange.Stub.class);
    }

    @Override
    public void onCreate() {
        // This log goes through the fetcher before bindService below is called.
        this.writeLog("", "DownloadOperatorService onCreate");
        // The path is read from config as a String. The library is loaded only if that file
        // exists, and an exception while loading is logged as a warning without stopping the
        // service.
        final File nativeSoPath = new File((String) Config.getValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH));

        statusFetcher.bindService(AH.getApplication(), false);
        try {
            writeLog("", "加载so文件 " + nativeSoPath);
            if (nativeSoPath.exists()) {
                System.load(nativeSoPath.getAbsolutePath());
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        writeLog("", "DownloadOperatorService onBind " + intent);
        return new DownloadOperatorBinder();
    }

    @Override
    public void onDestroy() {
        writeLog("", "DownloadOperatorService onDestroy DownloadOperatorService");
    }

    /**
     * 通过AIDL回调写入文件日志
     */
    private void writeLog(String packageName, String msg) {
        try {
            final IDownloadStatusChange statusChange = statusFetcher.getProxy();
            statusChange.writeFileLog(packageName, msg);
        } catch (RemoteException e) {
            Timber.e(e);
        }
    }

    /**
     * 下载进程  Binder接口的实现类
     */
    class DownloadOperatorBinder extends IDownloadOperator.Stub {

        @Override
        public void changeSo(String configPath) throws RemoteException {
        }

        @Override
        public int downloadInit(final String configPath) throws RemoteException {
            writeLog("", "DownloadOperatorService 调用AR接口 DownloadNativeApi.downloadInit ");
            // Returns the engine's init code to the caller unchanged.
            return DownloadNativeApi.downloadInit(configPath);
        }

        @Override
        public int beginDownload(DownloadRequestInfo requestInfo) throws RemoteException {
            // The wrapper carries the request data and the shared fetcher, so the engine's later
            // callbacks for this download reach the status service by package name.
            final DownloadRequestWrapper wrapper = new DownloadRequestWrapper(requestInfo, statusFetcher);
            writeLog(requestInfo.getPackageName(), "DownloadOperatorService 调用AR接口 DownloadNativeApi.beginDownload " + requestInfo);
            return DownloadNativeApi.beginDownload(wrapper);
        }

        @Override
        public int pauseDownload(DownloadRequestInfo requestInfo) throws RemoteException {
            // Pause builds its own wrapper instead of reusing the one from beginDownload, so the
            // engine receives a separate callback object carrying the same request data.
            final DownloadRequestWrapper wrapper = new DownloadRequestWrapper(requestInfo, statusFetcher);
            writeLog(requestInfo.getPackageName(), "DownloadOperatorService 调用AR接口 DownloadNativeApi.pauseDownload " + requestInfo);
            return DownloadNativeApi.pauseDownload(wrapper);
        }

        @Override
        public int cancelDownload(DownloadRequestInfo requestInfo) throws RemoteException {
            final DownloadRequestWrapper wrapper = new DownloadRequestWrapper(requestInfo, statusFetcher);
            writeLog(requestInfo.getPackageName(), "DownloadOperatorService 调用AR接口 DownloadNativeApi.cancelDownload " + requestInfo);
            return DownloadNativeApi.cancelDownload(wrapper);
        }

        @Override
        public int destroyDownload() throws RemoteException {
            // The engine is torn down first, and then this process is killed before the code is
            // returned, which ends this service and the loaded library with it.
            int code = DownloadNativeApi.destroyDownload();
            // 销毁后结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
            return code;
        }

        @Override
        public int getPid() throws RemoteException {
            // Tells the caller which process hosts the engine.
            return android.os.Process.myPid();
        }
    }
}
