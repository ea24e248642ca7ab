/*
 * Tracks every install this app starts and works out, once the system installer returns, whether
 * the requested package really got installed. notifyStartInstall adds or replaces a pending record
 * (type -1), persists the list and raises installPending. The lifecycle callback registered in the
 * constructor then runs checkAllInstalled on the next activity resume; notifyInstalled can also be
 * called with a package name. Both notify methods move themselves off the main thread and then
 * work on the lazily loaded shared list under the instance lock, saving it to Config after
 * changes. A pending record is resolved by a newer installed version of its package, checked
 * against the expected md5, or by a newer installed package that shares its name prefix once the
 * channel suffix is stripped.
 */
package com.download.install;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Toast;

import com.download.DownloadConfigKey;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.tr.service.ActivityLifecycleCallbacksAdapter;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.helpers.ApkInstallHelper;
import com.framework.utils.AH;
import com.framework.utils.TaskUtil;
import com.framework.utils.UMengEventUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import timber.log.Timber;

/**
 * app安装记录管理器
 */
public class InstallManager {

  /**
   * Values written to InstallRecord.type; a record still holding -1 has no result yet.
   */
  public static final int TYPE_INSTALL_SUCCESS = 0;
  public static final int TYPE_INSTALL_FAILURE = 1;
  public static final int TYPE_INSTALL_FAILURE_CHANNEL = 2;

  public static final String PERSISTENCE_STORE_KEY = "PERSISTENCE_STORE_KEY";

  public static final String CHANNEL_PACKAGE_NAME_SUFFIX = ".m4399";

  /**
   * getRecords trims to this size only when the list is first loaded, by removing from the front
   * (oldest first); later additions are not trimmed.
   */
  public static final int MAX_RECORD = 100;

  /**
   * Keys are searched for as substrings of the lowercased Build.MODEL; values are appended to the
   * stripped package prefix in getChannelPackageInfo.
   */
  private static HashMap<String, String> channelSuffixByBrand;
  private static String brandAndVersion = "";

  static {
    channelSuffixByBrand = new HashMap<>();
    channelSuffixByBrand.put("xiaomi", "mi");
    channelSuffixByBrand.put("vivo", "vivo");
    channelSuffixByBrand.put("oppo", "nearme.gamecenter");
    // Sent as the "model" attribute of both analytics failure events.
    brandAndVersion = Build.BRAND + Build.VERSION.RELEASE;
  }

  // 应用安装记录
  List<InstallRecord> records;

  /**
   * Written on the notifying thread and read in the resume callback on the main thread, hence
   * volatile.
   */
  private volatile boolean installPending;  // 是否有发起的安装待检查

  public static InstallManager getInstance() {
    return InstanceHolder.instance;
  }

  private static class InstanceHolder {
    static final InstallManager instance = new InstallManager();
  }

  // 活动被检测到resume表示安装完成，需要检查本次安装是否成功
  private InstallManager() {
    // The constructor runs once through InstanceHolder, so there is a single callback; it clears
    // the flag before checking, so several resumes after one install start trigger one check.
    AH.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
      @Override
      public void onActivityResumed(Activity activity) {
        if (installPending) {
          installPending = false;
          checkAllInstalled();
        }
      }
    });
  }

  /**
   * Not synchronized itself: callers use it inside synchronized(this) or from synchronized
   * methods. It returns the same mutable list that saveRecords persists.
   */
  List<InstallRecord> getRecords() {
    if (records == null) {
      records = readRecordsFromConfig();
      while (records.size() > MAX_RECORD) {
        records.remove(0);
      }
    }
    return records;
  }

  @SuppressWarnings("unchecked")
  List<InstallRecord> readRecordsFromConfig() {
    // Config stores a list of JSON strings; when nothing was ever saved the result is an empty
    // list. Blank entries and entries that fromJson rejects are dropped, so they vanish at the
    // next save.
    List list = (List<String>) Config.getValue(DownloadConfigKey.DOWNLOAD_INSTALL_RECORD);
    if (list == null) {
      return new ArrayList<>();
    }

    ArrayList<InstallRecord> result = new ArrayList<>(list.size());
    for (String json : (List<String>) list) {
      if (TextUtils.isEmpty(json)) {
        continue;
      }
      InstallRecord record = new InstallRecord();
      if (record.fromJson(json)) {
        result.add(record);
      }
    }

    return result;
  }

  /**
   * Rewrites the whole stored list; toJson refreshes each record's code_msg before serializing.
   */
  void saveRecords(List<InstallRecord> records) {
    if (records == null) {
      return;
    }

    ArrayList<String> list = new ArrayList<>();
    for (InstallRecord record : records) {
      list.add(record.toJson());
    }

    Timber.d("\u66f4\u65b0\u672c\u5730\u53d1\u8d77\u5b89\u88c5\u8bb0\u5f55 %s", list);
    Config.setValue(DownloadConfigKey.DOWNLOAD_INSTALL_RECORD, list);
  }

  /**
   * 监听到调用安装
   *
   * @param downloadModel model
   */
  public void notifyStartInstall(final DownloadModel downloadModel) {

    if (downloadModel == null) {
      return;
    }
    final String packageName = downloadModel.getPackageName();
    if (TextUtils.isEmpty(packageName)) {
      return;
    }

    // Set on the calling thread, before the work is re-posted, so the next resumed activity
    // triggers checkAllInstalled.
    installPending = true;

    // On the main thread the same call is re-posted through TaskUtil.async and this invocation
    // returns; the re-posted call repeats the checks on a worker thread and reaches the locked
    // section.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      TaskUtil.async(new Runnable() {
        @Override
        public void run() {
          notifyStartInstall(downloadModel);
        }
      });
      return;
    }

    synchronized (this) {
      try {
        Timber.d("\u76d1\u542c\u5230\u5e94\u7528\u5b89\u88c5, \u5305\u540d\uff1a%s\uff0c\u8def\u5f84\uff1a%s", packageName, downloadModel.getFileName());

        List<InstallRecord> records = getRecords();
        // Only a pending record for the same package is replaced in place, keeping its position;
        // finished records stay as history and a new record is appended. Two starts for one
        // package before any check leave a single pending record.
        for (int i = 0; i < records.size(); i++) {
          InstallRecord record = records.get(i);
          if (packageName.equals(record.installingPackageName) && record.type == -1) {
            Timber.d("\u8986\u76d6\u5df2\u5b58\u5728\u7684\u5b89\u88c5\u8bb0\u5f55, %s", record);
            records.set(i, new InstallRecord(downloadModel));
            Timber.d("\u65b0\u5b89\u88c5\u8bb0\u5f55, %s", records.get(i));
            saveRecords(records);
            return;
          }
        }
        records.add(new InstallRecord(downloadModel));
        saveRecords(records);
      } catch (Throwable e) {
        Timber.e(e);
      }
    }
  }

  // 检查所有未完成的发起安装
  public void checkAllInstalled() {
    // An empty name makes matchesRecord accept every pending record.
    notifyInstalled("");
  }

  public void notifyInstalled(final String packageName) {

    // Null is ignored, while an empty string means check every pending record.
    if (packageName == null) {
      return;
    }

    installPending = false;

    // 所有数据处理都在子线程
    if (Looper.myLooper() == Looper.getMainLooper()) {
      TaskUtil.async(new Runnable() {
        @Override
        public void run() {
          notifyInstalled(packageName);
        }
      });
      return;
    }

    synchronized (this) {
      try {
        Timber.d("\u76d1\u542c\u5230\u5e94\u7528\u5b89\u88c5\u5b8c\u6210, \u5305\u540d\uff1a%s", packageName);
        List<InstallRecord> records = getRecords();
        boolean pureUpdate = false;  // 是否有记录得到了安装结果
        for (InstallRecord record : records) {
          // Resolved records are skipped, and a record is only changed when checkInstallResult
          // sets its type, so each record is resolved at most once.
          if (record == null || record.type != -1) {
            continue;
          }
          boolean isMatch = matchesRecord(packageName, record);
          if (isMatch) {
            Timber.d("\u67e5\u627e\u5230\u672c\u5730\u5b89\u88c5\u8bb0\u5f55 %s", record);
            if (checkInstallResult(record)) {
              pureUpdate = true;
            }
          }
        }
        if (pureUpdate) {
          // 保存更新后的记录
          saveRecords(records);
        }
      } catch (Throwable e) {
        Timber.e(e);
      }
    }
  }

  /**
   * With a record named "com.x.game" plus CHANNEL_PACKAGE_NAME_SUFFIX, the stripped prefix is
   * "com.x.game.", so an installed "com.x.game.mi" matches here.
   */
  boolean matchesRecord(String packageName, InstallRecord record) {
    // 检查所有
    if (TextUtils.isEmpty(packageName)) {
      return true;
    }

    if (packageName.equals(record.installingPackageName)) {
      return true;
    }

    // 联运包比较
    final String installingPkg = stripChannelSuffix(record.installingPackageName);
    if (installingPkg == null) {
      return false;
    }
    return packageName.startsWith(installingPkg);
  }

  /**
   * Each branch that returns true has already written the result into the record and sent the
   * install-finish log.
   */
  boolean checkInstallResult(InstallRecord record) {
    // 直接安装成功
    if (checkInstalledApp(record)) {
      return true;
    }

    // 某些定制ROM会安装联运包
    if (checkChannelPackage(record)) {
      return true;
    }

    return false;
  }

  /**
   * 检测是否直接安装成功了
   */
  boolean checkInstalledApp(InstallRecord record) {
    PackageInfo info = ApkInstallHelper.getInstalledApp(record.installingPackageName);
    Timber.d("\u6839\u636e\u5168\u5305\u540d\u67e5\u627e\u5df2\u5b89\u88c5\u5e94\u7528 %s , \u7ed3\u679c\uff1a%s", record.installingPackageName, info);
    if (info == null) {
      return false;
    }

    Timber.d("\u5f53\u524d\u5df2\u5b89\u88c5\u7684\u7248\u672c\u53f7 %s , \u53d1\u8d77\u5b89\u88c5\u65f6\u7684\u7248\u672c %s ", info.versionCode, record.beforeVersionCode);
    // A fresh install has beforeVersionCode 0, so any positive installed version passes; an equal
    // or lower version, e.g. 10 against 10, leaves the record pending for a later check.
    if (info.versionCode <= record.beforeVersionCode) {
      return false;
    }

    File file = new File(info.applicationInfo.sourceDir);
    // 对比md5, md5不同也算安装失败
    String md5 = DownloadUtils.getFileMd5(file);
    record.afterMd5 = md5;
    // An empty expected md5 skips the comparison and is counted as success.
    if (!TextUtils.isEmpty(record.installingMd5) && !record.installingMd5.equals(md5)) {
      Timber.i("\u68c0\u6d4b\u5230\u65b0\u5b89\u88c5\u7684\u5e94\u7528MD5\u4e0e\u4e0b\u8f7d\u7684\u6587\u4ef6MD5\u4e0d\u4e00\u81f4\uff0c\u53d1\u9001\u5931\u8d25\u65e5\u5fd7");
      // md5不一致，安装失败
      record.setInstallResult(TYPE_INSTALL_FAILURE, info, getZipComment(file));
      showToast("\u5b89\u88c5md5\u4e0d\u4e00\u81f4");
      UMengEventUtils.onEvent("ad_download_install_failure", "type", "\u5305\u540d\u4e00\u81f4\u4f46md5\u503c\u4e0d\u4e00\u81f4", "model", brandAndVersion);
    } else {
      Timber.i("\u68c0\u6d4b\u5230\u65b0\u5b89\u88c5\u7684\u5e94\u7528MD5\u4e0e\u4e0b\u8f7d\u7684\u6587\u4ef6MD5\u4e00\u81f4\uff0c\u53d1\u9001\u6210\u529f\u65e5\u5fd7");
      record.setInstallResult(TYPE_INSTALL_SUCCESS, info, "");
    }
    NetLogHandler.onInstallFinish(record);
    return true;
  }

  /**
   * 查找渠道大厅并上传安装
   */
  static boolean checkChannelPackage(InstallRecord record) {
    // Returns null unless the requested name ends with CHANNEL_PACKAGE_NAME_SUFFIX.
    PackageInfo info = getChannelPackageInfo(record.installingPackageName);
    Timber.i("\u8054\u8fd0\u5305\u67e5\u627e\u7ed3\u679c\u4e3a %s", info);

    if (info == null) {
      return false;
    }

    // 比安装前版本号高
    if (record.beforeVersionCode != 0) {
      if (info.versionCode <= record.beforeVersionCode || !info.packageName.equals(record.beforePackageName)) {
        return false;
      }
    }
    Timber.i("\u5b89\u88c5\u5305\u88ab\u624b\u673a\u7cfb\u7edf\u62e6\u622a \u53d1\u9001\u4e00\u6761\u5b89\u88c5\u5931\u8d25\u65e5\u5fd7");
    // 版本号高，包名也符合联运包规则
    record.setInstallResult(TYPE_INSTALL_FAILURE_CHANNEL, info, getLastSegment(info.packageName));
    NetLogHandler.onInstallFinish(record);
    showToast("\u5b89\u88c5\u5176\u4ed6\u6e20\u9053\u8054\u8fd0\u5305");
    UMengEventUtils.onEvent("ad_download_install_failure", "type", "\u5305\u540d\u4e0d\u4e00\u81f4", "model", brandAndVersion);
    return true;
  }

  private static void showToast(final String message) {
    Boolean showToastWhenInstallIntercepted = (Boolean) Config.getValue(DownloadConfigKey.SHOW_TOAST_WHEN_INSTALL_INTERCEPTED);
    if (showToastWhenInstallIntercepted) {
      // Checks run on a worker thread, so the toast is posted to the main thread.
      TaskUtil.main(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(AH.getApplication(), message, Toast.LENGTH_LONG).show();
        }
      });
    }
  }

  // 读取压缩包注释，结果不使用，始终返回空串
  String getZipComment(File file) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return "";
    }

    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile(file);
      zipFile.getComment();
    } catch (IOException e) {
      Timber.w(e);
    } finally {
      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e) {
          Timber.w(e);
        }
      }
    }
    return "";
  }

  static String getLastSegment(String packageName) {
    int index = packageName.lastIndexOf('.');
    // A name with no dot, or ending in a dot, is returned whole: "abc" gives "abc", "a.b." gives
    // "a.b.".
    if (index == -1 || index >= packageName.length() - 1) {
      return packageName;
    }
    return packageName.substring(index + 1);
  }

  // com.oppo.mm.m4399 -> com.oppo.mm.
  static String stripChannelSuffix(String packageName) {
    // A name is stripped only when it ends with the suffix; index + 1 keeps the dot that begins
    // the suffix, so later startsWith checks match from a segment boundary.
    int index = packageName.lastIndexOf(CHANNEL_PACKAGE_NAME_SUFFIX);
    if (index != -1 && packageName.endsWith(CHANNEL_PACKAGE_NAME_SUFFIX)) {
      return packageName.substring(0, index + 1);  // 保留末尾的点
    }
    return null;
  }

  // 检查已安装的应用中是否有联运包
  static PackageInfo getChannelPackageInfo(String packageName) {
    String installingPkg = stripChannelSuffix(packageName);
    if (installingPkg == null) {
      return null;
    }
    // 查找本地安装列表
    for (Map.Entry<String, PackageInfo> entry : getInstalledUserApps().entrySet()) {
      // The first prefix match in map iteration order is returned.
      if (entry.getKey().startsWith(installingPkg)) {
        return entry.getValue();
      }
    }
    PackageManager pm = AH.getApplication().getPackageManager();
    // 查找某些品牌的联运包在本地安装列表没有的情况
    String model = Build.MODEL.toLowerCase();
    for (Map.Entry<String, String> entry : channelSuffixByBrand.entrySet()) {
      if (model.contains(entry.getKey())) {
        try {
          return pm.getPackageInfo(installingPkg + entry.getValue(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Timber.e(e.toString());
        }
      }
    }
    return null;
  }

  // 已安装的非系统应用, 以包名为键
  static ArrayMap<String, PackageInfo> getInstalledUserApps() {
    PackageManager pm = AH.getApplication().getPackageManager();
    ArrayMap<String, PackageInfo> userApps = new ArrayMap<>();
    try {
      List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
      for (PackageInfo packageInfo : packages) {
        // Packages with FLAG_SYSTEM set are left out.
        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
          userApps.put(packageInfo.packageName, packageInfo);
        }
      }
    } catch (Throwable e) { // 忽略
      // A failure in the package query returns the apps collected so far, possibly none.
      Timber.e(e.toString());
    }
    return userApps;
  }

  public synchronized boolean isLastInstallSuccess() {
    List<InstallRecord> records = getRecords();
    if (records.isEmpty()) {
      return true;
    }
    // Walks newest to oldest, skipping pending records; the newest finished record decides, and no
    // finished record counts as success.
    for (int i = records.size() - 1; i >= 0; i--) {
      InstallRecord record = records.get(i);
      if (record.type != -1) {
        return record.type == TYPE_INSTALL_SUCCESS;
      }
    }
    return true;
  }

  public synchronized boolean isLastInstallSuccess(String packageName) {
    List<InstallRecord> records = getRecords();
    if (records.isEmpty()) {
      return true;
    }

    for (int i = records.size() - 1; i >= 0; i--) {
      InstallRecord record = records.get(i);
      if (record.type == -1) {  // 正在安装中
        continue;
      }

      // An empty name behaves like the overload without arguments; otherwise only records with
      // exactly this requested package name count, so a channel package name does not match.
      if (!TextUtils.isEmpty(packageName)) {
        // 安装包名匹配
        if (!packageName.equals(record.installingPackageName)) {
          continue;
        }
      }
      return record.type == TYPE_INSTALL_SUCCESS;
    }
    return true;
  }
}
