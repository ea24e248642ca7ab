/*
 * Before the parent SlientInstaller's install step, rebuilds a full apk by applying a downloaded
 * patch to the currently installed apk. onPreInstall runs the merge only for patch downloads,
 * reports progress through onNext status codes, and then calls super.onPreInstall whether the
 * merge succeeded or not. mergePatch derives the output path from the patch file name and calls
 * the native applyPatch up to PATCH_APPLY_RETRY_TIMES. On success it deletes the patch, points the
 * model at the merged apk and clears its patch flag, so later steps treat it as a full package.
 */
package com.download.install;

import com.download.DownloadInfoHelper;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.utils.DownloadUtils;
import com.download.utils.PatchHelper;
import com.framework.helpers.ApkInstallHelper;
import com.framework.helpers.AppNativeHelper;
import com.framework.utils.FileUtils;

import java.io.File;

/**
 * 增量包安装类
 */
public class PatchInstaller extends SlientInstaller {

  /**
   * With the one-second sleep after each failure, a merge that never succeeds makes 3 native calls
   * and waits at least 3 seconds.
   */
  public static final int PATCH_APPLY_RETRY_TIMES = 3;

  protected PatchInstaller(DownloadModel downloadModel) {
    super(downloadModel);

  }

  @Override
  protected void onPreInstall() {
    if (mDownloadModel.isPatch()) {
      NetLogHandler.writeLog(mDownloadModel, "\u5f00\u59cb\u8fdb\u884c\u8865\u4e01\u6587\u4ef6\u5408\u5e76");
      // Status 18 is stored and persisted through updateInfo before the merge starts.
      onNext(18);
      boolean result = applyPatchToInstalled(mDownloadModel);
      NetLogHandler.writeLog(mDownloadModel, "\u8865\u4e01\u6587\u4ef6\u5408\u5e76\u7ed3\u675f result:" + result);
      // A successful merge maps to status 4, a failed one to 22.
      onNext(result ? 4 : 22);
    }
    super.onPreInstall();
  }

  @Override
  protected void onNext(Integer val) {
    int pendingInstall = 4;
    switch (val) {
      case 18: {
        mDownloadModel.setStatus(18);
        DownloadInfoHelper.updateInfo(mDownloadModel);
      }
      break;
      case 4: {
        // Code 4 only changes the model's status in memory; unlike 18 it is not persisted here.
        mDownloadModel.setStatus(pendingInstall);
      }
      break;
      case 22: {
        // 标记补丁失败并删除下载任务
        NetLogHandler.writeLog(mDownloadModel, "\u8865\u4e01\u5408\u5e76\u5931\u8d25, \u5220\u9664\u4e0b\u8f7d\u4efb\u52a1");
        PatchHelper.setPatchFailure(mDownloadModel);
        // The patch is marked as failed before the task is cancelled with true; any code not
        // handled here goes to SlientInstaller.onNext.
        DownloadManager.getInstance().cancelDownload(mDownloadModel, true);
      }
      break;
      default:
        super.onNext(val);
    }
  }

  // 将补丁合并到已安装的apk
  private boolean applyPatchToInstalled(DownloadModel downloadModel) {
    if (downloadModel.isPatch()) {
      // This can be null; mergePatch then returns false.
      File installedApp = ApkInstallHelper.getInstalledAppFile(downloadModel.getPackageName());
      if (installedApp != null) {
        NetLogHandler.writeLog(mDownloadModel, "\u672c\u5730\u5b89\u88c5\u7684\u6e38\u620f\u8def\u5f84:" + installedApp + ", exist:" + installedApp.exists() + ", canRead:" + installedApp.canRead());
      }
      // 增量文件合并为新的全包文件
      return mergePatch(installedApp, downloadModel);
    }
    // A download that is not a patch needs no merge and counts as success.
    return true;
  }

  /**
   * 合并补丁
   *
   * @param installedApkFile 已安装的apk文件
   * @param model            补丁的下载任务
   * @return return true 为补丁合并成功
   */
  public static boolean mergePatch(File installedApkFile, DownloadModel model) {
    // 判断当前的APK地址是否存在
    if (installedApkFile != null && installedApkFile.exists()) {
      // The installed apk is made read-only before it is used as merge input.
      installedApkFile.setReadOnly();
      String patchPackFile = model.getFileName();
      // Every "-patch" is removed, e.g. "/d/game-patch.apk" becomes "/d/game.apk", which splits
      // into directory "/d", prefix "game" and suffix "apk".
      String targetPackFile = patchPackFile.replace("-patch", "");

      // 获取合并后的文件名
      String targetPackDirPath = "";  // 合并后的目标文件路径
      String targetPackFileNamePrefix = "";
      String targetPackFileNameSuffix = ""; // 合并后的目标文件后缀名

      int lastSep = targetPackFile.lastIndexOf('/');
      if (lastSep > -1) {
        targetPackDirPath = targetPackFile.substring(0, lastSep);
        targetPackFileNamePrefix = targetPackFile.substring(lastSep + 1);
      }

      // A file name without a dot keeps its full prefix and an empty suffix.
      int lastDot = targetPackFileNamePrefix.lastIndexOf('.');
      if (lastDot > -1 && lastDot < targetPackFileNamePrefix.length()) {
        targetPackFileNameSuffix = targetPackFileNamePrefix.substring(lastDot + 1);
        targetPackFileNamePrefix = targetPackFileNamePrefix.substring(0, lastDot);
      }

      NetLogHandler netLogHelper = new NetLogHandler(model);
      for (int i = 0; i < PATCH_APPLY_RETRY_TIMES; i++) {
        // 调用 JNI 应用补丁，失败则重试，最多三次
        String targetFilePath = DownloadUtils.bulidFileNameAndCheckExist(targetPackDirPath, targetPackFileNamePrefix,
                targetPackFileNameSuffix);
        File file = new File(targetFilePath);
        NetLogHandler.writeLog(model, "\u5408\u5e76\u540e\u7684\u8f93\u51fa\u6587\u4ef6\u8def\u5f84:" + targetFilePath + ", exist:" + file.exists() + ", canWrite:" + file.canWrite());
        // Storage info is captured before the call but reported only on failure.
        String storageInfo = DownloadUtils.getStorageInfo();
        long start = System.currentTimeMillis();
        NetLogHandler.writeLog(model, "\u5f00\u59cb\u8c03\u7528AppNativeHelper.applyPatch()\u65b9\u6cd5");
        int applyResult = AppNativeHelper.applyPatch(installedApkFile.getPath(), patchPackFile, targetFilePath);
        long duration = System.currentTimeMillis() - start;
        NetLogHandler.writeLog(model, "\u8c03\u7528AppNativeHelper.applyPatch\u7ed3\u675f, result:" + applyResult + ", duration:" + duration);

        // Result 0 is success; onPatchApplyError receives 0 with empty storage info and no file
        // for that case.
        if (applyResult == 0) {
          netLogHelper.onPatchApplyError(model, applyResult, duration, "", null);
          // 执行文件删除
          FileUtils.deleteFile(patchPackFile);
          // The model now points at the merged apk and drops its patch flag, so later processing
          // treats it as a full package.
          model.setFileName(targetFilePath);
          // 合并完成，不再是补丁
          model.setIsPatch(false);
          return true;
        } else {
          // 合并失败，上报失败原因后重试
          netLogHelper.onPatchApplyError(model, applyResult, duration, storageInfo, installedApkFile);
          try {
            NetLogHandler.writeLog(model, "\u5408\u5e76\u5931\u8d25 sleep 1\u79d2\u540e\u91cd\u8bd5");
            // An interruption is ignored and the next attempt still runs.
            Thread.sleep(1000);
          } catch (InterruptedException e) {
            // ignore
          }
        }
      }
    }
    // Also reached when the installed apk is missing or absent, without any native call.
    return false;
  }
}
