// Stand-in for the IM SDK (com.alibaba.wxlib), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.wxlib.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public final class SysUtil {
    private static volatile boolean sCnTaobaoInit;
    private static Context sApp;

    private SysUtil() {
    }

    public static void setApplication(Context context) {
        sApp = context.getApplicationContext();
    }

    public static void setCnTaobaoInit(boolean init) {
        sCnTaobaoInit = init;
    }

    public static boolean isCnTaobaoInit() {
        return sCnTaobaoInit;
    }

    /** True when this process is the app's main process (its name is the package name). */
    public static boolean isMainProcess() {
        if (sApp == null) return true;
        ActivityManager am = (ActivityManager) sApp.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return sApp.getPackageName().equals(info.processName);
        }
        return true;
    }
}
