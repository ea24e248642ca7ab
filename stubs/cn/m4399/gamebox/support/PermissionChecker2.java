// Stand-in for the maker's game-box SDK permission check (cn.m4399.gamebox.support, not served):
// whether the app holds a permission.
package cn.m4399.gamebox.support;

import android.content.pm.PackageManager;

public class PermissionChecker2 {

    public static boolean hasPermission(String permission) {
        return AppContextHolder.appContext().checkCallingOrSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
