/*
 * Launches the package installer for a downloaded APK, choosing between a file Uri and a
 * FileProvider content Uri by platform level, file location and device model, and logs each
 * decision to a per-download log file. install notifies the install manager, launches the
 * installer, updates stored info, schedules an install report 2.5 seconds later on the main
 * thread, and announces the Installing state. On N and above, one launch route is tried and, if it
 * throws, the other is tried. The static logFile is shared by all instances and static helpers, so
 * it points at the installer constructed most recently.
 */
package com.download.install;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.download.DownloadChangedKind;
import com.download.DownloadInfoHelper;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.framework.utils.AH;
import com.framework.utils.FileUtils;

import java.io.File;
import java.util.List;

public abstract class ApkInstaller {
    protected DownloadModel mDownloadModel;

    /**
     * These are package name fragments matched with contains against resolved activities; a match
     * pins the intent to that installer.
     */
    private static final String[] INSTALLER_PACKAGES = new String[]{
            "com.android.packageinstaller",
            "com.miui.packageinstaller",
            "com.google.android.packageinstaller",
            "com.samsung.android.packageinstaller",
            "com.lenovo",
            "com.zhuoyi"};

    /**
     * Written by the constructor and read by the static helpers, so it stays null until an
     * instance has been created.
     */
    private static File logFile;

    protected ApkInstaller(DownloadModel downloadModel) {
        mDownloadModel = downloadModel;
        File file = new File(mDownloadModel.getFileName());
        File parent = file.getParentFile();
        // For file /sdcard/dl/x.apk and app name Game, the log file is /sdcard/dl/Game.install.
        logFile = new File(parent, mDownloadModel.getAppName() + ".install");
    }

    public void install() {
        InstallManager.getInstance().notifyStartInstall(mDownloadModel);
        String path = getApkFilePath();
        // This only starts the installer UI; the steps after it run at once, without waiting for
        // the user to finish.
        installAllApk(path);

        DownloadInfoHelper.updateInfo(mDownloadModel);

        //2.5秒后上报下载数据
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 2500 ms after install() returns, whether or not
                // installation has completed.
                NetLogHandler.onInstall(mDownloadModel);
            }
        }, 2500);

        DownloadManager.getInstance().onNotifDownloadChanged(mDownloadModel, DownloadChangedKind.Installing);
    }

    /**
     * Subclasses can override this to install a file other than the downloaded one.
     */
    protected String getApkFilePath() {
        return mDownloadModel.getFileName();
    }

    /**
     * @param apkPath 兼容应用自动安装到应用目录的情形，统一利用兼容模式来安装
     */
    public static void installAllApk(String apkPath) {
        // Paths in this app's private data area, such as /data/data/<pkg>/files/a.apk or anything
        // under /data/user/, get their permissions adjusted before launch.
        if (apkPath.contains("data/data/" + AH.getApplication().getPackageName()) ||
                apkPath.startsWith("/data/user/")) {
            installCacheApk(apkPath);
        } else {
            installApk(apkPath);
        }
    }

    /**
     * @param apkPath data目录下的文件必须利用兼容模式赋予读权限
     */
    public static void installCacheApk(String apkPath) {
        File file = new File(apkPath);
        // Another app's installer must be able to read the file, so its permissions in the private
        // area are changed first.
        FileUtils.chmodAppCacheFile(file);
        installApk(file);
    }

    public static void installApk(String apkPath) {
        // An empty path returns without launching or logging.
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }

        File file = new File(apkPath);
        installApk(file);
    }

    public static void installApk(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        Application context = AH.getApplication();
        // Below N, only the file Uri route runs, and any exception it throws propagates to the
        // caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String log = "Build.VERSION.SDK_INT < Build.VERSION_CODES.N 开始执行installApkBelowN安装方法 ";
            NetLogHandler.writeLog(logFile, log);
            installByIntent(context, file, false);
        } else {
            // When a path install is ruled out, the content Uri goes first with the file Uri as
            // fallback; otherwise the order is reversed, and an exception from the fallback is not
            // caught.
            if (!canInstallByPath(file)) {
                try {
                    String log = "canInstallByPath 返回false， 开始执行installApkAfterN安装方法 ";
                    NetLogHandler.writeLog(logFile, log);
                    //先试用provider
                    installByProvider(context, file);
                } catch (Exception e) {
                    String log = "installApkAfterN 安装失败 " + Log.getStackTraceString(e) + ", \n开始执行installApkBelowN安装方法 ";
                    NetLogHandler.writeLog(logFile, log);
                    installByIntent(context, file, true);
                }
            } else {
                String log = "开始执行installApkBelowN安装方法 ";
                NetLogHandler.writeLog(logFile, log);
                //使用文件路径进行安装
                try {
                    installByIntent(context, file, true);
                } catch (Exception e) {
                    log = "installApkBelowN 安装失败\n " + Log.getStackTraceString(e) + "\n 开始执行installApkAfterN安装方法 ";
                    NetLogHandler.writeLog(logFile, log);
                    installByProvider(context, file);
                }
            }
        }
    }


    /**
     * 通过FileProvider提供的uri安装
     */
    private static void installByProvider(Context context, File file) {
        Intent install = new Intent();
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The authority is this package name plus ".download.DownloadFileProvider"; getUriForFile
        // throws IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".download.DownloadFileProvider", file);
        install.setData(uri);
        install.setAction("android.intent.action.INSTALL_PACKAGE");
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 查询所有符合 intent 跳转目标应用类型的应用，注意此方法必须放置在 setData 之后
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(install, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resolveInfos) {
            String log = "查询安装安装器: " + resolveInfo;
            NetLogHandler.writeLog(logFile, log);

            String packageName = resolveInfo.activityInfo.packageName;
            // Each candidate gets an explicit grant, because the flag on the intent covers only
            // the activity that is finally started.
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Throwing when nothing resolves tells installApk that this route failed.
        ComponentName componentName = install.resolveActivity(packageManager);
        String nameStr = "最优安装器 " + componentName;
        NetLogHandler.writeLog(logFile, nameStr);
        if (null == componentName) {
            // 手机上没有吻合的intent 跳转目标，抛出异常
            throw new RuntimeException("无法找到 intent " + install + "对应的activity");
        }

        context.startActivity(install);
        String log = "开始执行startActivity安装 " + install;
        NetLogHandler.writeLog(logFile, log);
    }

    private static void installByIntent(Context context, File file, boolean useSystemInstaller) {
        Intent intent;
        if (useSystemInstaller) {
            // 覆盖prepareToLeaveProcess，不执行父类的处理，只记录日志
            intent = new Intent() {
                public void prepareToLeaveProcess(boolean leavingPackage) {
                    NetLogHandler.writeLog(logFile, "hook prepareToLeaveProcess ");
                }
            };
        } else {
            intent = new Intent();
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        // 选择系统的安装器
        selectSystemInstaller(context, intent);

        // Resolution runs after selectSystemInstaller may have pinned a package, so this names the
        // installer that will actually open.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        String nameStr = "默认安装器 : " + componentName;
        NetLogHandler.writeLog(logFile, nameStr);
        if (null == componentName) {
            // 手机上没有吻合的intent 跳转目标，抛出异常
            throw new RuntimeException("无法找到 intent " + intent + "对应的activity");
        }

        if (useSystemInstaller) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The string holds both package and class, so a fragment such as
                // "ResolverActivity" also rejects the system chooser itself.
                String packageName = componentName.toString();
                String[] denyApkList = new String[]{
                        ".tencent.",
                        ".pp.",
                        ".ninegame.",
                        ".wandoujia.",
                        "ResolverActivity",
                        ".wisdomtree.", //有问题的候选apk
                        ".citizencard",
                        ".kingroot",
                        "qihoo",
                        "com.excean.gspace" //双开助手
                };
                for (String apk : denyApkList) {
                    if (packageName.contains(apk)) {
                        // A match throws, which installApk treats as this route failing and, where
                        // this is the first attempt, moves to the content Uri.
                        throw new RuntimeException("匹配的首个安装器非法");
                    }
                }
            }
        }

        context.startActivity(intent);
        String log = "开始执行startActivity安装 " + intent.getAction() + ", " + file;
        NetLogHandler.writeLog(logFile, log);
    }

    private static boolean canInstallByPath(File file) {
        if (file == null) {
            return false;
        }

        // Below N, path installs are always allowed; above P, or when the release string is "Q",
        // they never are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String log = "canInstallByPath Build.VERSION.SDK_INT < Build.VERSION_CODES.N , return true ";
            NetLogHandler.writeLog(logFile, log);
            return true;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || "Q".equals(Build.VERSION.RELEASE)) {
            String log = "canInstallByPath Build.VERSION.SDK_INT > 28 , return false ";
            NetLogHandler.writeLog(logFile, log);
            return false;
        }

        // Only N through P reach this point, so the SDK check is always true here, and files under
        // /data are excluded.
        if (file.getAbsolutePath().startsWith("/data") && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            String log = "canInstallByPath apkPath.startsWith('data') , return false";
            NetLogHandler.writeLog(logFile, log);
            return false;
        }

        // One brand, model and SDK combination is excluded; Build.VERSION.SDK is a string, so "27"
        // is compared as text.
        String[][] filterTypeMap = {
                {"xiaomi", "Redmi 6A", "27"},
        };


        for (String[] info : filterTypeMap) {
            if (info[0].equals(Build.BRAND) && info[1].equals(Build.MODEL) && info[2].equals(Build.VERSION.SDK)) {
                return false;
            }
        }

        return true;
    }

    public static void selectSystemInstaller(Context context, Intent i) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> mInstallerInfoList = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo mSysInstaller = null;
        // Every candidate is scanned and the last match wins, because break only leaves the inner
        // loop.
        for (ResolveInfo installerInfo : mInstallerInfoList) {
            String space = "查询安装器: " + installerInfo;
            NetLogHandler.writeLog(logFile, space);

            for (String packageName : INSTALLER_PACKAGES) {

                if (installerInfo.activityInfo.packageName.contains(packageName)) {
                    NetLogHandler.writeLog(logFile, "选择默认安装器：{}  ", installerInfo);
                    mSysInstaller = installerInfo;
                    break;
                }
            }
        }
        // With no known installer, the intent is left unpinned, so normal resolution picks the
        // default handler or the chooser.
        if (mSysInstaller == null) {
            String mInstallerInfo = "没有找到期望的安装器";
            NetLogHandler.writeLog(logFile, mInstallerInfo);
            return;
        }

        ActivityInfo activityInfo = mSysInstaller.activityInfo;
        if (activityInfo == null) return;

        // Restricting the intent to one package makes both resolveActivity and startActivity
        // target that installer.
        i.setPackage(activityInfo.packageName);
    }
}
