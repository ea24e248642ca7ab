/*
 * Receives the native engine's callbacks in the app process and applies them to the DownloadModel
 * found by package name through DownloadManager. Each binder method starts from that lookup. When
 * no model is found, the method treats the task as cancelled: it logs and returns an empty result,
 * null or nothing. Success and failure update the model's status and notify its DownloadRequest,
 * and progress is passed to the request. lookup and deploy use the request's HttpDns, or a new one
 * when the request has none. The success, failure and progress handlers catch Throwable, so their
 * errors are logged rather than sent back over the binder.
 */
package com.download.tr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.exception.NoSpaceException;
import com.download.log.NetLogHandler;
import com.download.okhttp.dns.DnsKidnapTuner;
import com.download.okhttp.dns.DnsType;
import com.download.okhttp.dns.HttpDns;
import com.download.okhttp.request.DownloadRequest;
import com.download.tr.aidl.DownloadRequestInfo;
import com.download.tr.aidl.IDownloadStatusChange;
import com.download.utils.DownloadUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Describe: 接收AR引擎下载状态回调的服务
 */
public class DownloadStatusChangeService extends Service {

    /**
     * AR引擎回调的特殊状态码
     */
    public static final int AR_ERROR_CODE_BEGUN = 39;

    /**
     * Like 39, this code arrives through onFailure but is handled after the switch, where it marks
     * the task paused instead of failing it.
     */
    public static final int AR_ERROR_CODE_PAUSED = 40;

    /**
     * Fetched once per service instance; every handler below reads models from this manager.
     */
    private DownloadManager downloadManager = DownloadManager.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("DownloadStatusChangeService 下载状态接收服务 创建成功");
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return new DownloadStatusChangeBinder();
    }

    class DownloadStatusChangeBinder extends IDownloadStatusChange.Stub {

        @Override
        public void onSuccess(String packageName, String filename) throws RemoteException {
            // The model is fetched before the try, and the possibly null value goes to writeLog
            // first, so the receipt is logged even for tasks that are gone.
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            try {
                NetLogHandler.writeLog(downloadInfo, "收到onSuccess()调用  packageName:" + packageName);
                if (downloadInfo == null) {
                    Timber.i("onSuccess 任务已取消无法找到model对象 " + packageName);
                    return;
                }
                downloadInfo.setFileName(filename);
                // Filename and status are set before the request is told of success, so its
                // onSuccess already sees them.
                downloadInfo.setStatus(4);

                final DownloadRequest downloadRequest = downloadInfo.getRequest();
                if (downloadRequest != null) {
                    downloadRequest.onSuccess(null);
                }
            } catch (Throwable e) {
                NetLogHandler.writeLog(downloadInfo, "{}", e);
            }
        }

        @Override
        public void onFailure(String packageName, int errCode) throws RemoteException {
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            try {
                NetLogHandler.writeLog(downloadInfo, "收到onFailure()调用  packageName:{}, code:{}", packageName, new Object[]{errCode});
                if (downloadInfo == null) {
                    Timber.i("onFailure 任务已取消无法找到model对象 " + packageName);
                    return;
                }

                // A missing request is logged, and the code below still runs.
                final DownloadRequest request = downloadInfo.getRequest();
                if (request == null) {
                    NetLogHandler.writeLog(downloadInfo, "downloadModel 获取的request为空");
                }

                // Code 9 hands a NoSpaceException to the request. Codes not listed fall to default
                // and go on to the status checks after the switch.
                switch (errCode) {
                    //核心返回此错误码, 客户端应停止当前任务，重新发起请求下载
                    case 6:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18: {
                        request.onFailure(null, new RuntimeException("AR引擎调用onFailure 下载失败, code: " + errCode + " 重试"));
                        break;
                    }
                    //转换为okhttp下载
                    case 25:
                    case 26:
                    case 33:
                    case 41: {
                        // For these codes no failure is sent to the request; the model is handed
                        // to DownloadUtils instead.
                        DownloadUtils.convertToOKHttpDownload(downloadInfo);
                        break;
                    }
                    case 9:
                        request.onFailure(null, new NoSpaceException("AR引擎返回空间不足"));
                        break;
                    default:
                        break;
                }
                // Runs after the switch for every code, and 39 and 40 reach it through default.
                // For example errCode 40 matches no case, then sets status 3 with the flag true
                // and logs the pause.
                if (errCode == AR_ERROR_CODE_BEGUN) {
                    //已开始的任务设为下载中
                    downloadInfo.setStatus(0, true);
                    NetLogHandler.writeLog(downloadInfo, "设置任务为下载中");
                } else if (errCode == AR_ERROR_CODE_PAUSED) {
                    downloadInfo.setStatus(3, true);
                    NetLogHandler.writeLog(downloadInfo, "设置任务为暂停");
                }
            } catch (Throwable e) {
                NetLogHandler.writeLog(downloadInfo, "{}", e);
            }
        }

        @Override
        public void notifyProgessChanged(String packageName, long currentBytes) throws RemoteException {
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            try {
                if (downloadInfo == null) {
                    Timber.i("notifyProgressChanged 任务已取消无法找到model对象 " + packageName);
                    return;
                }

                // Logs the incoming byte count next to the model's current count before anything
                // changes.
                NetLogHandler.writeLog(downloadInfo, "", "{} 接收到进度：{}, 当前进度为:{}",
                        new Object[]{packageName, currentBytes, downloadInfo.getCurrentBytes()});
                final DownloadRequest downloadRequest = downloadInfo.getRequest();

                if (downloadRequest == null) {
                    NetLogHandler.writeLog(downloadInfo, "", downloadInfo + " request 为null " + packageName, new Object[0]);
                    return;
                }

                // Zero or negative counts are logged and not sent; for example currentBytes 0
                // leaves the request untouched.
                if (currentBytes > 0) {
                    downloadRequest.sendProgress(currentBytes);
                } else {
                    NetLogHandler.writeLog(downloadInfo, "notifyProgressChanged 进度有误");
                }

            } catch (Throwable e) {
                Timber.e(e);
                NetLogHandler.writeLog(downloadInfo, "进度回调失败", e);
            }
        }

        @Override
        public String[] lookup(String packageName, String hostname) throws RemoteException {
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            NetLogHandler.writeLog(downloadInfo, "收到lookup()调用  packageName:" + packageName + ", host:" + hostname);
            if (downloadInfo == null) {
                Timber.i("lookup 任务已取消无法找到model对象 " + packageName);
                return new String[0];
            }
            // The request's resolver is used when present, so deploy and lookup work on the same
            // instance.
            final HttpDns dns = resolveDns(downloadInfo);

            List<InetAddress> inetAddresseList = null;
            try {
                // Only UnknownHostException is caught. The list then stays null and an empty array
                // is returned, which the wrapper passes to the engine.
                inetAddresseList = dns.lookup(hostname);
            } catch (UnknownHostException e) {
                NetLogHandler.writeLog(downloadInfo, "域名解析失败 " + e.getMessage());
            }

            if (inetAddresseList != null) {
                // Each address becomes its text form via getHostAddress, keeping the resolver's
                // order.
                final String[] result = new String[inetAddresseList.size()];
                for (int i = 0; i < inetAddresseList.size(); i++) {
                    result[i] = inetAddresseList.get(i).getHostAddress();
                }

                NetLogHandler.writeLog(downloadInfo, "lookup()调用  返回" + Arrays.toString(result));
                return result;
            }
            return new String[0];
        }

        @Override
        public DownloadRequestInfo deploy(String packageName) throws RemoteException {
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            NetLogHandler.writeLog(downloadInfo, "收到deploy()调用 package:" + packageName);
            DownloadRequestInfo result = null;
            if (downloadInfo == null) {
                Timber.i("deploy 任务已取消无法找到model对象 " + packageName);
                return result;
            }

            HttpDns dns = resolveDns(downloadInfo);
            // A DownloadRequestInfo is built from the model only when DnsKidnapTuner.deploy
            // returns true. Otherwise null goes back, and the wrapper then returns null to the
            // engine.
            if (DnsKidnapTuner.deploy(dns, downloadInfo)) {
                result = new DownloadRequestInfo(downloadInfo);
            }

            // Both extras default to 0 and are used only to name the host kind and DNS type in the
            // log line.
            int host = downloadInfo.getExtra("download.dns.kidnap.host.key", Integer.valueOf(0)).intValue();
            int type = downloadInfo.getExtra("download.open.http.dns", Integer.valueOf(0)).intValue();

            NetLogHandler.writeLog(downloadInfo, "切换域名结果:{}, hose:{} dns:{} ", result,
                    DnsKidnapTuner.HostKind.valueOf(host), DnsType.valueOf(type));
            return result;
        }

        /**
         * 获取网络请求的HttpDns对象，没有时新建
         */
        private HttpDns resolveDns(DownloadModel downloadInfo) {
            // When the request or its resolver is missing, a new HttpDns for the model is made on
            // each call and is not stored.
            final DownloadRequest downloadRequest = downloadInfo.getRequest();
            HttpDns dns = null;
            if (downloadRequest != null) {
                dns = downloadRequest.getDns();
            }
            if (dns == null) {
                dns = new HttpDns(downloadInfo, null);
            }
            return dns;
        }

        @Override
        public void log(final String packageName, int logType, final String json) throws RemoteException {
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            NetLogHandler.writeLog(downloadInfo, "收到log()调用 package:" + packageName + ",code:" + logType + ",json:" + json);

            if (downloadInfo == null) {
                Timber.i("log 任务已取消无法找到model对象 " + packageName);
                return;
            }

            try {
                //解析json
                NetLogHandler.buildDownloadLogData(downloadInfo, logType, new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void writeFileLog(String packageName, String msg) throws RemoteException {
            // The model may be null here; it is passed to NetLogHandler as is, with no
            // cancelled-task check.
            final DownloadModel downloadInfo = downloadManager.getDownloadInfo(packageName);
            NetLogHandler.writeLog(downloadInfo, msg);
        }
    }
}
