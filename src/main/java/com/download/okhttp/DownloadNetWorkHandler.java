/*
 * Blocking helpers that poll network state for a download request. checkNetworkWithWait loops
 * while there is no connection, then may halt a non-priority task on a mobile network when
 * Wi-Fi-only downloading applies. waitNetwork loops until the network check reports HasNet and
 * then requeues the task through OkHttpDownloadRequestHelper. Both return at once on a null
 * request or model and stop polling once the request is cancelled.
 */
package com.download.okhttp;

import android.os.SystemClock;

import com.download.DownloadConfigKey;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;
import com.framework.config.Config;
import com.framework.manager.network.NetworkStatusManager;

public class DownloadNetWorkHandler {

    public static void checkNetworkWithWait(DownloadRequest downloadRequest) {
        if (downloadRequest == null) {
            return;
        }


        DownloadModel downloadModel = downloadRequest.getDownloadModel();
        if (downloadModel == null) {
            return;
        }

        // The loop repeats only in the no-network branch, checking every 2 seconds with status 12;
        // every other path reaches the final break after one pass.
        do {
            if (downloadRequest.isCancelled()) {
                break;
            }

            if (!NetworkStatusManager.getCurrentNetwork().networkAvalible()) {
                downloadModel.setStatus(12);
                SystemClock.sleep(2000);
                continue;
            }

            // Priority 1 tasks and Wi-Fi connections skip this check; otherwise the task stops
            // only when both the global Wi-Fi download setting and the task's only-Wi-Fi flag are
            // set.
            if (downloadModel.getPriority() != 1 && !NetworkStatusManager.getCurrentNetwork().checkIsWifi()) {
                // 无wifi设置则等wifi
                if ((Boolean)Config.getValue(DownloadConfigKey.IS_WIFI_DOWNLOAD) && downloadModel.isOnlyWifi()) {

                    Integer value = (Integer)downloadModel.getExtra("wait_wifi_state");
                    // A missing wait_wifi_state extra counts as 0, which pauses with status 2 and
                    // marks resume_download; only a value of 1 moves to status 21.
                    int wifiState = value != null ? value : 0;
                    NetLogHandler log = downloadRequest.getLog();

                    if (wifiState == 1) {
                        if (log != null) {
                            log.write("当前为移动网络, WAIT_WIFI_KEY 为1, 进入等待等待WIFI状态");
                        }

                        downloadModel.setStatus(21, true);

                    } else {
                        if (log != null) {
                            log.write("当前为移动网络, WAIT_WIFI_KEY 为0, 进入暂停状态");
                        }

                        downloadModel.setStatus(2);
                        downloadModel.putExtra("resume_download", Integer.valueOf(1));
                    }

                    // Cancelling the request here ends the current transfer in both branches.
                    downloadRequest.cancel();
                }
            }

            break;

        } while (true);
    }

    public static void waitNetwork(DownloadRequest downloadRequest) {
        if (downloadRequest == null) {
            return;
        }

        DownloadModel downloadModel = downloadRequest.getDownloadModel();
        if (downloadModel == null) {
            return;
        }

        do {

            if (downloadRequest.isCancelled()) {
                break;
            } else if (NetworkCheckHandler.checkNetwork(downloadModel) != NetWorkKind.HasNet) {
                downloadModel.setStatus(12);
                SystemClock.sleep(3 * 1000);
                continue;
            }

            NetLogHandler.writeLog("网络重新连接, 取消当前任务，重新添加到下载队列末尾");

            // The model is cancelled and reset to status 1 before request is called, so the retry
            // goes through the helper as a fresh queued request.
            downloadModel.cancel();
            downloadModel.setStatus(1);

            OkHttpDownloadRequestHelper.getInstance().request(downloadModel);

            break;

        } while (true);
    }

}
