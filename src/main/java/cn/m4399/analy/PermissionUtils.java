/*
 * Reports whether the app holds every permission named. On Android 6.0 and later, apps targeting
 * 6.0 or later are checked with Context.checkSelfPermission. Older targets go through the support
 * PermissionChecker, which also consults app ops. Below 6.0, only the manifest is checked for a
 * declaration of the permission. An empty argument list returns true.
 */
package cn.m4399.analy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class PermissionUtils {
    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!checkPermission(SdkContext.getContext(), permission)) {
                // The first permission that is not held ends the check.
                return false;
            }
        }
        return true;
    }

    private static boolean checkPermission(
            Context context,
            String permission) {
        if (isMarshmallowOrLater()) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                return PermissionChecker.checkSelfPermission(context, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return checkManifestPermission(context, permission);
    }

    private static boolean checkManifestPermission(
            Context context, String permission) {
        boolean result = false;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the app declares no permissions. The resulting
            // exception is caught below and the result stays false.
            for (String rp : info.requestedPermissions) {
                if (permission.equals(rp)) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }

        return result;
    }

    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
