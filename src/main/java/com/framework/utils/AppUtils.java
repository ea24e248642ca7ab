/*
 * Static helpers that query the system through the Application returned by AH. They cover the
 * foreground package, app icons, the packages that handle web links, process-name checks, cached
 * package metadata, and posting work to the main thread. ApplicationInfo and PackageInfo are
 * cached in static fields after the first successful lookup and are never cleared. The main-thread
 * Handler is created lazily on first use.
 */
package com.framework.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

import timber.log.Timber;

public class AppUtils {
    protected static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    /**
     * volatile so a handler created on one thread is visible to others. If two threads race, each
     * may build one, but both post to the same main looper.
     */
    static volatile Handler mainHandler;
    static ApplicationInfo cachedApplicationInfo;
    static PackageInfo cachedPackageInfo;

    public static String getRunningPackageName() {
        String packageName = "";
        try {
            // From API 21, the lookup is delegated to UsageStatsUtils. Older releases read the top
            // activity of the single most recent task. Any Throwable is logged, and the empty
            // default is returned.
            if (Build.VERSION.SDK_INT >= 21) {
                packageName = UsageStatsUtils.getRunningPackageName(AH.getApplication());
            } else {
                ActivityManager am = (ActivityManager) AH.getApplication().getSystemService(
                        Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                if (tasks != null && tasks.size() > 0) {
                    ActivityManager.RunningTaskInfo top = tasks.get(0);
                    packageName = top.topActivity.getPackageName();
                }
            }
        } catch (Throwable e) {
            Timber.e(e, e.toString());
        }
        return packageName;
    }

    /**
     * Returns null when the PackageManager is null, the package is not installed, or any other
     * exception occurs. Stack traces are printed rather than logged through Timber.
     */
    public static Drawable getRunningPackageIcon(String packageName) {
        try {
            PackageManager pm = AH.getApplication().getPackageManager();
            if (pm == null) {
                return null;
            }
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An action that is null or empty yields false without calling startsWith.
     */
    public static boolean checkIntentStartsWith(Activity activity, String prefix) {
        Intent intent = activity.getIntent();
        return !TextUtils.isEmpty(intent.getAction()) && intent.getAction().startsWith(prefix);
    }

    /**
     * Same lookup as getRunningPackageIcon, but failures are logged as Timber warnings and any
     * Throwable is caught. The result is null on failure.
     */
    public static Drawable getIconDrawableByPackageName(String packageName) {
        Drawable drawable = null;
        try {
            PackageManager pm = AH.getApplication().getPackageManager();
            if (pm != null) {
                drawable = pm.getApplicationIcon(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e);
        } catch (Throwable e) {
            Timber.w(e);
        }
        return drawable;
    }

    public static Bitmap getIconBitmapByPackageName(String packageName) {
        return BitmapUtils.drawable2Bitmap(getIconDrawableByPackageName(packageName));
    }

    /**
     * 回到桌面并结束当前进程。
     */
    public static void killCurrentProcess() {
        // The home intent is started before exiting so the launcher comes to the front.
        // FLAG_ACTIVITY_NEW_TASK is required because an Application context is not an activity.
        Context context = AH.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        System.exit(0);
    }

    /**
     * 判断当前进程名，是否为指定的进程名。
     * 
     * @param processName 进程名。
     * @return true:当前进程名与指定的进程名相同;false:当前进程名与指定的进程名不同。
     */
    public static boolean checkCurrentProcess(String processName) {
        ActivityManager am = (ActivityManager) AH.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and that case falls through to false. A match
        // needs both this process's pid and the exact name.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid && processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds every activity that can VIEW an http URL. Each package name is followed by a comma,
     * and the hard-coded package from isQQInstalled is appended last without one, for example
     * "a.b,c.d,com.tencent.mobileqq".
     */
    public static String getBrowserPackages() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://www.google.com");
        intent.setData(uri);
        PackageManager pm = AH.getApplication().getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        StringBuilder browsers = new StringBuilder();
        for (ResolveInfo it : list) {
            browsers.append(it.activityInfo.packageName);
            browsers.append(",");
        }
        if (AppUtils.isQQInstalled(AH.getApplication())) {
            browsers.append("com.tencent.mobileqq");
        }
        return browsers.toString();
    }

    /**
     * A NameNotFoundException means the package is not installed, so the method returns false.
     */
    public static boolean isQQInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return info != null;
    }

    /**
     * 获取当前进程名称
     */
    public static String getCurProcessName(Context context) {
        // Returns "" for a null context or a null process list, but null when this pid is missing
        // from a non-null list.
        if (context == null) {
            return "";
        }
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager.getRunningAppProcesses() == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 是否为 Android P 及以上
     * 
     * @return true:大于 O_MR1，false:小于或等于 O_MR1
     */
    public static boolean isAfterP() {
        // O_MR1 is API 27, so this is true for API 28 and above.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1;
    }

    public static ApplicationInfo getApplicationMetaInfo() {
        // A cached value is reused. After a NameNotFoundException nothing is stored, so the next
        // call queries the PackageManager again.
        if (cachedApplicationInfo != null) {
            return cachedApplicationInfo;
        }
        Application context;
        try {
            context = AH.getApplication();
            // GET_META_DATA makes the returned ApplicationInfo include the manifest's meta-data
            // bundle.
            cachedApplicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return cachedApplicationInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PackageInfo getPackageInfo() {
        // Same caching rule as getApplicationMetaInfo: only a successful lookup is kept, with
        // flags 0.
        if (cachedPackageInfo != null) {
            return cachedPackageInfo;
        }
        Application context;
        try {
            context = AH.getApplication();
            cachedPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return cachedPackageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 投递到 UI 线程执行
     * @param runnable 要执行的任务
     */
    public static void runOnUiThread(Runnable runnable) {
        // Created lazily on the main looper, so work can be posted from any thread before or after
        // the UI exists.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
