/*
 * Reads the host app's own version name and code from the package manager, using the package name
 * of the SDK's stored context. Both public getters share one lookup, log any failure and fall back
 * to an empty string or zero, so no exception reaches the caller.
 */
package cn.m4399.analy;

import android.content.pm.PackageManager;

public class AppInfo2 {
    private static android.content.pm.PackageInfo currentPackageInfo() {
        String packageName = SdkContext.getContext().getPackageName();
        return getPackageInfo2(packageName);
    }

    /**
     * Get app version name.
     */
    public static String getVersionName() {
        try {
            android.content.pm.PackageInfo pi = currentPackageInfo();
            if (pi != null) {
                return pi.versionName;
            }
        } catch (Exception e) {
            AnalyticsLog2.logError("Get app version failed: %s", e.getMessage());
        }

        return "";
    }

    /**
     * Get app version code.
     */
    public static int getVersionCode() {
        try {
            android.content.pm.PackageInfo pi = currentPackageInfo();
            if (pi != null) {
                return pi.versionCode;
            }
        } catch (Exception e) {
            AnalyticsLog2.logError("Get app version failed: %s", e.getMessage());
        }

        return 0;
    }

    /**
     * Flag 0 asks for no extra package data. Only a missing package is caught here and turned into
     * null; any other exception rises to the getters' catch blocks.
     */
    private static android.content.pm.PackageInfo getPackageInfo2(String packageName) {
        try {
            PackageManager pm = SdkContext.getContext().getPackageManager();
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException nnFe) {
            AnalyticsLog2.logError("Package with given name not found: %s", nnFe.getMessage());
            return null;
        }
    }
}
