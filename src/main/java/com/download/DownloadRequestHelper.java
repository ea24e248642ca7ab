/*
 * Starts a download for a model: the call is moved to the main thread, the first request for a
 * model stamps a UUID and storage info into its extras and logs when it was added, and every
 * implementation type is then handed to OkHttpDownloadRequestHelper.
 */
package com.download;

import android.os.Looper;

import com.download.log.NetLogHandler;
import com.download.okhttp.OkHttpDownloadRequestHelper;
import com.download.utils.DownloadUtils;
import com.framework.utils.TaskUtil;

import java.util.UUID;

public class DownloadRequestHelper {

    public static void request(final DownloadModel downloadModel) {

        // A null model is ignored.
        if (downloadModel == null)
            return;

        if (Looper.myLooper() != Looper.getMainLooper()) {

            TaskUtil.main(new Runnable() {
                @Override
                public void run() {
                    DownloadRequestHelper.request(downloadModel);
                }
            });
            return;
        }

        // 统计
        if (downloadModel.getExtra("download_uuid") == null) {
            downloadModel.putExtra("download_uuid", UUID.randomUUID().toString(), false);
            downloadModel.putExtra("download.log.add.storage.info", DownloadUtils.getStorageInfo(), false);

            NetLogHandler.writeDownloadInfo(downloadModel, "task_add_time",
                    System.currentTimeMillis());

        }

        // getDownloadImplType writes OKHttp as the type when none is stored.
        switch (downloadModel.getDownloadImplType()) {
            case OKHttp:
            case OKHttpPiece:
            case TRShare:
                OkHttpDownloadRequestHelper.getInstance().request(downloadModel);
                break;
            default:
                OkHttpDownloadRequestHelper.getInstance().request(downloadModel);
                break;
        }

    }
}
