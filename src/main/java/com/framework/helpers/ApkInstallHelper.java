package com.framework.helpers;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.framework.utils.AH;

import java.io.File;

/**
 * 已安装应用与安装包信息
 */
public class ApkInstallHelper {

    public static boolean checkInstalled(String packageName) {
        return getInstalledApp(packageName) != null;
    }

    /**
     * 已安装应用的信息，未安装时为 null
     */
    public static PackageInfo getInstalledApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return AH.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 已安装应用的 apk 文件，未安装时为 null
     */
    public static File getInstalledAppFile(String packageName) {
        PackageInfo info = getInstalledApp(packageName);
        if (info == null) {
            return null;
        }
        return getInstalledAppFile(info.applicationInfo);
    }

    public static File getInstalledAppFile(ApplicationInfo applicationInfo) {
        if (applicationInfo == null || TextUtils.isEmpty(applicationInfo.sourceDir)) {
            return null;
        }
        return new File(applicationInfo.sourceDir);
    }

    /**
     * apk 文件的 versionCode，无法解析时为 0
     */
    public static int getVersionCodeByApkPath(String apkPath) {
        if (TextUtils.isEmpty(apkPath) || !new File(apkPath).exists()) {
            return 0;
        }
        try {
            PackageInfo info = AH.getApplication().getPackageManager().getPackageArchiveInfo(apkPath, 0);
            return info == null ? 0 : info.versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }
}
