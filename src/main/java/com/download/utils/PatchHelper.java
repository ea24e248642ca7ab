/*
 * Decides whether a patch download can stay a patch. It compares the installed APK's version code
 * and MD5 with the values stored in the model's extras when the patch was checked. If they no
 * longer match, or a merge for this patch MD5 failed before, it rewrites the model into the
 * original full download and notifies DownloadManager. Patch failure is kept as a boolean config
 * flag keyed by the download MD5.
 */
package com.download.utils;

import android.content.pm.PackageInfo;

import com.download.DownloadChangedKind;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.framework.config.Config;
import com.framework.config.ConfigValueType;
import com.framework.helpers.ApkInstallHelper;

import java.io.File;

import timber.log.Timber;

public class PatchHelper {
    public static void checkPatchDownload(DownloadModel model) {
        if (!model.isPatch()) {//非patch的包
            return;
        }

        if (model.getCurrentBytes() > 0) {//已经下载过任务了, 不再调整下载方式
            return;
        }

        PackageInfo oldPackageInfo = ApkInstallHelper.getInstalledApp(model.getPackageName());
        if (oldPackageInfo == null) {
            return;//没有老版本, 不需要校验
        }

        File oldApk = ApkInstallHelper.getInstalledAppFile(oldPackageInfo.applicationInfo);
        if (oldApk != null && oldApk.exists()) {
            // This flag is keyed by the patch's MD5 and is set by setPatchFailure after a failed
            // merge.
            if (isPatchFailure(model.getDownloadMd5())) {//已经合并失败了, 走全量
                NetLogHandler.writeLog("上一次合并失败, 切换成全量下载");
                changeToFullDownload(model);
                DownloadManager.getInstance().onNotifDownloadChanged(model, DownloadChangedKind.PatchFailToFull);
                return;
            }

            int cVersionCode = oldPackageInfo.versionCode;
            // A missing target version defaults to Integer.MAX_VALUE, so without it the
            // already-installed branch below is effectively never taken.
            int newVersionCode = (int) model.getExtra("download.log.patch.update.apk.new.version.code", Integer.MAX_VALUE);
            // For example, with 120 installed and a target of 120, the task is cancelled and
            // marked as installed.
            if (cVersionCode >= newVersionCode) {//已经安装最新的
                NetLogHandler.writeLog("当前已安装最新版本 :{}, 更新游戏状态", cVersionCode);
                model.cancel();
                model.setStatus(5);
                DownloadManager.getInstance().onNotifDownloadChanged(model, DownloadChangedKind.Installed);
                return;
            }

            // A missing recorded version defaults to the installed one, so this check passes
            // without it. A recorded 110 against an installed 115 forces the full download.
            int oldVersionCode = (int) model.getExtra("download.log.patch.update.apk.version.code", cVersionCode);
            if (cVersionCode != oldVersionCode) {
                //版本号变化, 需要全量更新
                NetLogHandler.writeLog("本地安装的版本号已改变");
                NetLogHandler.writeLog("检测时的版本:{}, 当前安装的版本:{}", model.getExtra("download.log.patch.update.apk.version.code", 0), cVersionCode);
                DownloadManager.getInstance().onNotifDownloadChanged(model, DownloadChangedKind.PatchFailToFull);

                //切换到全量下载
                changeToFullDownload(model);
                return;
            }

            String fileMd5 = DownloadUtils.getFileMd5(oldApk);
            // A missing recorded MD5 defaults to "", which differs from any successfully computed
            // hash, so the download then switches to full.
            String oldFileMd5 = model.getExtra("download.log.patch.update.apk.md5", "");
            if (!oldFileMd5.equals(fileMd5)) {
                //版本号没变, 但是md5变了
                NetLogHandler.writeLog("本地安装的版本MD5已改变");
                NetLogHandler.writeLog("检测时的MD5:{}, 当前安装的MD5:{}", oldFileMd5, fileMd5);
                changeToFullDownload(model);
                DownloadManager.getInstance().onNotifDownloadChanged(model, DownloadChangedKind.PatchFailToFull);
            }
        }
    }

    /**
     * Returns false when the package is not installed.
     */
    public static boolean isInstallNewVersion(String pkgName, int patchVersionCode) {
        PackageInfo info = ApkInstallHelper.getInstalledApp(pkgName);
        if (info == null) {
            return false;
        }

        return info.versionCode >= patchVersionCode;
    }

    public static boolean isInstallNewVersion(DownloadModel model) {
        // Uses the same Integer.MAX_VALUE default, so without a target version this returns true
        // only for an installed version code of Integer.MAX_VALUE.
        int patchVersionCode = (int) model.getExtra("download.log.patch.update.apk.new.version.code", Integer.MAX_VALUE);
        return PatchHelper.isInstallNewVersion(model.getPackageName(), patchVersionCode);
    }


    /**
     * Restores the original URL, MD5 and size from the extras, each falling back to its current
     * value. It also resets progress and the ETag so the full file starts from zero. A size stored
     * as any type other than Integer or Long leaves total bytes unchanged.
     */
    public static void changeToFullDownload(DownloadModel model) {
        model.setCurrentBytes(0);
        model.setHeaderETag("");
        // Once the MD5 is replaced, the failure flag keyed by the patch's MD5 is no longer looked
        // up for this model.
        model.setDownloadMd5(model.getExtra("download.log.patch.update.apk.original.md5", model.getDownloadMd5()));
        model.setDownloadUrl(model.getExtra("download.log.patch.update.apk.original.url", model.getDownloadUrl()));
        Object originalSize = model.getExtra("download.log.patch.update.apk.original.size");
        if (originalSize instanceof Integer) {
            model.setTotalBytes((Integer) originalSize);
        } else if (originalSize instanceof Long) {
            model.setTotalBytes((Long) originalSize);
        }
        model.setIsPatch(false);
        model.setStatus(1);
        NetLogHandler.writeLog("修改下载地址为:{}, 是否增量更新:{}", model.getDownloadUrl(), model.isPatch());
    }

    public static boolean isPatchFailure(String md5) {
        // Keys that were never set read as false.
        return (Boolean) Config.getValue(ConfigValueType.Boolean, md5, false);
    }

    public static void setPatchFailure(DownloadModel model) {
        Config.setValue(ConfigValueType.Boolean, model.getDownloadMd5(), true);
        DownloadManager.getInstance().onNotifDownloadChanged(model, DownloadChangedKind.PatchFail);
        Timber.i("发送合并失败的通知");
    }
}
