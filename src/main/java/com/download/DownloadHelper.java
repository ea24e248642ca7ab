/*
 * Prepares, starts and reflects download tasks by coordinating OnPrepareListener callbacks with
 * the DownloadManager singleton. prepareDownload runs a fixed chain of checks (run version,
 * storage, listener preparation, mobile network) and ends in exactly one start or cancel callback.
 * obtainStorageVolume picks a volume by configured priority, counting space already reserved by
 * running tasks. onDownloadStatusChanged turns a task's numeric status into listener callbacks and
 * may rewrite that status. doDownload reuses, resumes or replaces an existing task that has the
 * same package and URL before it creates a new one.
 */
package com.download;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.helpers.ApkInstallHelper;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.manager.storage.StorageManager;
import com.framework.manager.storage.StorageVolume;

import java.io.File;

public class DownloadHelper {

    /**
     * Returns 0 on Wi-Fi. Otherwise it returns the listener's answer, or 2 when there is no
     * listener; prepareDownload cancels only on 2.
     */
    public static int checkMobileNet(Context context, OnPrepareListener l) {
        int ret = 0;
        if (NetworkStatusManager.checkIsWifi()) {
            ret = 0;
        } else if (l != null) {
            ret = l.confirmMobileNet(context);
        } else {
            ret = 2;
        }
        return ret;
    }

    /**
     * 根据下载大小获取空间足够的存储卷
     * @deprecated  使用
     * {@link DownloadHelper#obtainStorageVolume(long)}
     */
    @Deprecated
    public static StorageVolume checkStorage(OnPrepareListener l) {
        // A null listener is treated as a zero-byte download, so only the 1.2 margin of zero plus
        // the space reserved by running tasks is requested.
        long downloadSize = 0;
        if (l != null) {
            downloadSize = l.getDownloadSize();
        }
        return obtainStorageVolume(downloadSize);
    }

    /**
     * 按存储优先级选择剩余空间足够的存储卷，预留1.2倍的下载大小
     * @param downloadSize 下载大小
     * @return 可用的存储卷，都不足时可能为null
     */
    public static StorageVolume obtainStorageVolume(long downloadSize) {
        // Reserves 20 percent headroom, truncated by the cast: 100 bytes becomes 120, and 7
        // becomes 8 (8.4 truncated).
        downloadSize = (long)(downloadSize * 1.2);
        // Space already claimed by running tasks is added per volume, so two concurrent downloads
        // cannot both count the same free bytes.
        RunningTaskStorage allocMemory = DownloadManager.getInstance().getRunningTaskAllocMemory();
        StorageVolume storageVolume;
        // Priority 0 tries volume type 1 before 2; any other value tries 2 before 1.
        int storagePriority = (int)Config.getValue(SysConfigKey.STORAGE_PRIORITY);
        if (storagePriority == 0) {
            // 内置优先
            storageVolume = StorageManager.getStorageFreeSpace(1, downloadSize + allocMemory.getIntSDcardMemory());
            if (storageVolume == null) {
                // 尝试外部
                storageVolume = StorageManager.getStorageFreeSpace(2, downloadSize + allocMemory.getExtSDcardMemory());
            }
        } else {
            storageVolume = StorageManager.getStorageFreeSpace(2, downloadSize + allocMemory.getExtSDcardMemory());
            if (storageVolume == null) {
                // 尝试内置
                storageVolume = StorageManager.getStorageFreeSpace(1, downloadSize + allocMemory.getIntSDcardMemory());
            }
        }

        // Type 0 is the last resort; if it is also too small the method returns null.
        if (storageVolume == null) {
            // 再尝试取应用缓存路径
            storageVolume = StorageManager.getStorageFreeSpace(0,
                    downloadSize + allocMemory.getAppCacheMemory());
        }
        return storageVolume;
    }

    /**
     * 对存储空间进行检查，并设置对应的存储路径
     * @param l 下载准备监听
     * @return 是否预留空间并设置存储路径成功
     * @deprecated 修改为单独进行
     * {@link DownloadHelper#obtainStorageVolume(long)}
     */
    @Deprecated
    private static boolean confirmAndSetStorageType(Context context, OnPrepareListener l) {
        StorageVolume storageVolume = obtainStorageVolume(l.getDownloadSize());
        // Stays -1 without a listener answer; any value other than -1 from confirmStorage counts
        // as success and is stored through setStorageType.
        int errorCode = -1;
        if (l != null) {
            errorCode = l.confirmStorage(context, storageVolume);
        }
        l.setStorageType(errorCode);
        return errorCode != -1;
    }

    /**
     * Each check runs only if all earlier ones passed. A null context or listener returns without
     * calling onStartDownload or onCancelDownload.
     */
    public static void prepareDownload(final Context context, final OnPrepareListener l) {
        if (context == null || l == null) {
            return;
        }

        boolean isDownload = true;

        // 检查运行版本
        isDownload = l.checkRunVersion(context);

        // 检查内部和外部空间是否够用
        if (isDownload) {
            isDownload = confirmAndSetStorageType(context, l);
        }

        // 任务前操作
        if (isDownload) {
            // The two-argument onPrepare runs first; the one-argument overload runs only if it
            // returned true.
            isDownload = l.onPrepare(context, l);
            if (isDownload) {
                isDownload = l.onPrepare(context);
            }
        }

        // Only code 2 cancels; 0 and any other value returned by confirmMobileNet let the download
        // proceed.
        if (isDownload && checkMobileNet(context, l) == 2) {
            // 检测流量下载
            isDownload = false;
        }

        //显示或者开始下载任务
        if (isDownload) {
            l.onStartDownload();
        } else {
            l.onCancelDownload();
        }
    }

    /**
     * 根据下载管理器里的状态,执行相应回调
     */
    public static void onDownloadStatusChanged(String packageName,  IDownloadUIChangedListener l) {
        if(l == null || TextUtils.isEmpty(packageName)) {
            return;
        }

        DownloadModel item = DownloadManager.getInstance().getDownloadInfo(packageName);

        // Installed with no task still reports onInstalled, passing null, so listeners must accept
        // a null item here and in onCancel below.
        if(ApkInstallHelper.checkInstalled(packageName) && item == null) {
            l.onInstalled(item);
            return;
        }

        if(item == null) {
            l.onCancel(item);
            return;
        }

        // Maps the task's numeric status codes to callbacks; every code not listed, for example
        // 13, falls through to onFailure.
        switch (item.getStatus()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 7:
        case 12:
        case 21:
            l.onRunning(item);
            break;
        case 4:
            // Upgrades, or packages not installed, are reported as success. Otherwise the status
            // is rewritten to 5 when the file still exists, else 11, so later calls take those
            // branches.
            if(item.isUpgrade() || !ApkInstallHelper.checkInstalled(packageName)) {
                l.onSuccess(item);
            } else {
                l.onInstalled(item);
                if(!TextUtils.isEmpty(item.getFileName()) && new File(item.getFileName()).exists()) {
                    item.setStatus(5);
                } else {
                    item.setStatus(11);
                }
            }
            break;
        case 6:
            l.onCancel(item);
            break;
        case 17:
            l.onInstalling(item);
            break;
        case 20:
            l.onRequestFail(item.getPackageName());
            break;
        case 19:
            l.onRequesting(item.getPackageName());
            break;
        case 10:
            l.onSuccess(item);
            break;
        // Order matters: an installed package wins over an existing file, and a missing file falls
        // back to onCancel.
        case 5:
            if(ApkInstallHelper.checkInstalled(packageName)) {
                l.onInstalled(item);
            } else if(item.getFileName() != null && new File(item.getFileName()).exists()) {
                l.onSuccess(item);
            } else {
                l.onCancel(item);
            }
            break;
        case 11:
            if(ApkInstallHelper.checkInstalled(packageName)) {
                l.onInstalled(item);
            } else {
                l.onCancel(item);
            }
            break;
        case 8:
            l.onFileMd5Error(item);
            break;
        case 9:
            l.onSpaceError(item);
            break;
        case 16:
            l.onUnpackPPKFail(item);
            break;
        case 15:
            l.onUnpackPPKing(item);
            break;
        case 14:
            l.onUnpackPPKReady(item);
            break;
        case 18:
            l.onPatching(item);
            break;

        default:
            l.onFailure(item);
        }
    }

    /**
     * 如需要设置其他参数，需自行调用DownloadInfoHelper.createDownloadTask
     * @param context 上下文
     * @param l 下载准备监听
     * @return 构建完的DownloadInfo
     */
    public static DownloadModel doDownload(Context context, OnPrepareListener l) {
        // Delegates with null views, so no icon animation runs.
        return doDownload(context, l, null, null);
    }

    /**
     * 如需要设置其他参数，需自行调用DownloadInfoHelper.createDownloadTask
     * @param context 上下文
     * @param l 下载准备监听
     * @param srcView 动画开始view,如果不需要动画，请传入null
     * @param moveToView 动画结束区域,如果不需要动画，请传入null
     * @return 构建完的DownloadInfo
     */
    public static synchronized DownloadModel doDownload(Context context, OnPrepareListener l, View srcView, Rect moveToView) {
        // Synchronized on the class, so concurrent calls cannot both find no task and each add a
        // duplicate for the same package.
        if (l == null) {
            return null;
        }

        IDownloadModel downloadlInfo = l.getDownloadModel();
        if (downloadlInfo == null) {
            return null;
        }
        String downloadUrl = downloadlInfo.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        // Animation needs all three of context, srcView and moveToView; a missing one only skips
        // the animation.
        if (context != null && srcView != null && moveToView != null) {
            l.runIconMoveWithAnim(context, srcView, moveToView);
        }

        // 已存在相同下载地址的任务时，复用或续传该任务
        DownloadModel oldDownloadInfo = DownloadManager.getInstance().getDownloadInfo(downloadlInfo.getPackageName());
        // Looks the task up by package name but reuses it only when the URL is identical. A
        // different URL leaves the old task untouched here and adds a new one.
        if (oldDownloadInfo != null && oldDownloadInfo.getDownloadUrl().equals(downloadUrl)) {
            // For these three codes the task is reused only if its file is still on disk;
            // otherwise it is cancelled and a new task is created below.
            if (oldDownloadInfo.getStatus() == 4
                    || oldDownloadInfo.getStatus() == 5
                    || oldDownloadInfo.getStatus() == 11) {
                if (new File(oldDownloadInfo.getFileName()).exists()) {
                    return oldDownloadInfo;
                } else { // 下载文件已不存在，需要重新下载
                    // 清理旧任务
                    DownloadManager.getInstance().cancelDownload(oldDownloadInfo);
                }
            } else {
                // Any other status is resumed and the same task object is returned.
                DownloadManager.getInstance().resumeDownload(oldDownloadInfo);
                return oldDownloadInfo;
            }
        }

        // Reached when no task matches, or after a stale task was cancelled.
        DownloadModel downloadInfo = DownloadInfoHelper.createDownloadTask(downloadlInfo, l);
        DownloadManager.getInstance().addDownloadTask(downloadInfo);

        return downloadInfo;
    }
}
