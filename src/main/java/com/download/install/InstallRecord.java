/*
 * Stores one install attempt: what was requested, what was installed before it, and, after a
 * check, what ended up installed. The fields are mirrored in the codeMsg JSON, which sits under
 * "code_msg" inside downloadInfo. fillJson copies the fields into codeMsg, and toJson and
 * getCodeMsg call it first so their output reflects the current fields. fromJson does the reverse
 * for records loaded from Config, and the DownloadModel constructor snapshots the state at install
 * start.
 */
package com.download.install;

import android.content.pm.PackageInfo;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.utils.DownloadUtils;
import com.framework.helpers.ApkInstallHelper;
import com.framework.utils.JSONUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 一次应用安装
 */
public class InstallRecord {

  /**
   * Empty-string defaults keep comparisons and JSON writing free of null before the fields are
   * filled.
   */
  String installingPackageName = "";
  int installingVersionCode;
  String installingMd5 = "";
  long installingTime;  // 发起安装的时间

  // 发起安装前已安装的应用信息
  int beforeVersionCode;
  String beforePackageName = "";
  long beforeTime;   // 安装前apk文件的修改时间
  long afterTime;

  /**
   * toJson serializes downloadInfo and relies on codeMsg being the object nested in it; fromJson
   * takes codeMsg from that nesting.
   */
  JSONObject downloadInfo;  // 下载信息，其中包含code_msg
  JSONObject codeMsg;

  /**
   * -1 while pending; otherwise one of the InstallManager TYPE_ constants.
   */
  int type = -1;

  // 以下是安装完成后读取的信息
  String afterPackageName = "";
  int afterVersionCode;
  String afterMd5 = "";
  // 安装后的渠道标识
  String afterChannel = "";

  public InstallRecord() {
  }

  /**
   * Captures, at install start, the version read from the downloaded apk, the expected md5 and the
   * current time.
   */
  public InstallRecord(DownloadModel downloadModel) {
    this.installingPackageName = downloadModel.getPackageName();
    installingVersionCode = ApkInstallHelper.getVersionCodeByApkPath(downloadModel.getFileName());
    installingMd5 = downloadModel.getDownloadMd5();
    installingTime = System.currentTimeMillis();

    // 调用安装之前已安装的版本
    PackageInfo foundPackage = ApkInstallHelper.getInstalledApp(installingPackageName);
    // When the exact package is not installed, a package found by the channel prefix lookup fills
    // the before fields, so later checks compare against it.
    if (foundPackage == null) {
      // 查找联运包
      foundPackage = InstallManager.getChannelPackageInfo(installingPackageName);
    }
    if (foundPackage != null) {
      beforeVersionCode = foundPackage.versionCode;
      beforePackageName = foundPackage.packageName;
      beforeTime = new File(foundPackage.applicationInfo.sourceDir).lastModified();
    }

    // codeMsg is filled before it is nested under "code_msg", so the first serialization already
    // holds the fields.
    codeMsg = new JSONObject();
    fillJson(codeMsg);

    downloadInfo = new JSONObject();
    NetLogHandler.fillDownloadInfo(downloadModel, downloadInfo);

    JSONUtils.putObject("code_msg", codeMsg, downloadInfo);
  }

  String toJson() {
    fillJson(codeMsg);
    return downloadInfo.toString();
  }

  // 安装完成时将结果写入
  void setInstallResult(int type, PackageInfo packageInfo, String channel) {
    this.type = type;
    afterVersionCode = packageInfo.versionCode;
    File file = new File(packageInfo.applicationInfo.sourceDir);
    // Hashes the installed file only when no md5 was supplied; checkInstalledApp sets afterMd5
    // beforehand, the channel path does not.
    if (afterMd5 == null || afterMd5.isEmpty()) {
      afterMd5 = DownloadUtils.getFileMd5(file);
    }
    afterTime = file.lastModified();

    afterChannel = channel;
  }

  void fillJson(JSONObject jo) {
    JSONUtils.putObject("installingPackageName", installingPackageName, jo);
    JSONUtils.putObject("installingVersionCode", installingVersionCode, jo);
    JSONUtils.putObject("installingMd5", installingMd5, jo);
    JSONUtils.putObject("installingTime", installingTime, jo);

    // The before fields are written only when an earlier version was found.
    if (beforeVersionCode > 0) {
      JSONUtils.putObject("beforeVersionCode", beforeVersionCode, jo);
      JSONUtils.putObject("beforePackageName", beforePackageName, jo);
      JSONUtils.putObject("beforeTime", beforeTime, jo);
    }

    JSONUtils.putObject("afterVersionCode", afterVersionCode, jo);
    JSONUtils.putObject("afterPackageName", afterPackageName, jo);
    JSONUtils.putObject("afterMD5", afterMd5, jo);
    JSONUtils.putObject("afterTime", afterTime, jo);
    JSONUtils.putObject("afterChannel", afterChannel, jo);
    // Rewritten with the current time on every fillJson call, so it records the last
    // serialization, not the install start.
    JSONUtils.putObject("invokeInstallTime", System.currentTimeMillis(), jo);
    JSONUtils.putObject("type", type, jo);
  }

  /**
   * Returns false, and InstallManager drops the record, when the text is not valid JSON or
   * "code_msg" is absent or not an object.
   */
  boolean fromJson(String json) {
    try {
      downloadInfo = new JSONObject(json);
      codeMsg = downloadInfo.getJSONObject("code_msg");
      installingPackageName = JSONUtils.getString("installingPackageName", codeMsg);
      installingVersionCode = JSONUtils.getInt("installingVersionCode", codeMsg);
      installingMd5 = JSONUtils.getString("installingMd5", codeMsg);
      installingTime = JSONUtils.getLong("installingTime", codeMsg);
      beforeVersionCode = JSONUtils.getInt("beforeVersionCode", codeMsg);
      beforePackageName = JSONUtils.getString("beforePackageName", codeMsg);
      beforeTime = JSONUtils.getLong("beforeTime", codeMsg);
      afterVersionCode = JSONUtils.getInt("afterVersionCode", codeMsg);
      afterPackageName = JSONUtils.getString("afterPackageName", codeMsg);
      afterMd5 = JSONUtils.getString("afterMD5", codeMsg);
      afterTime = JSONUtils.getLong("afterTime", codeMsg);
      afterChannel = JSONUtils.getString("afterChannel", codeMsg);
      type = JSONUtils.getInt("type", codeMsg);
      return true;
    } catch (JSONException e) {
      Timber.w(e);
      return false;
    }
  }

  public JSONObject getDownloadInfo() {
    return downloadInfo;
  }

  public JSONObject getCodeMsg() {
    fillJson(codeMsg);
    return codeMsg;
  }

  @Override
  public String toString() {
    return "InstallRecord{" +
        "installingPackageName='" + installingPackageName + '\'' +
        ", installingVersionCode=" + installingVersionCode +
        ", installingMd5='" + installingMd5 + '\'' +
        ", beforeVersionCode=" + beforeVersionCode +
        ", beforePackageName='" + beforePackageName + '\'' +
        ", beforeTime=" + beforeTime +
        ", downloadInfo=" + downloadInfo +
        ", codeMsg=" + codeMsg +
        ", type=" + type +
        '}';
  }
}
