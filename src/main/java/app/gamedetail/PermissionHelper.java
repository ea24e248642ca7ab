package app.gamedetail;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import com.lody.virtual.client.core.VirtualCore;

/**
 * Runtime permission checks of the virtual-app engine: a guest app runs with the host's
 * permissions, so every dangerous permission the guest declares must be granted to the host.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * True when the host holds every dangerous permission in the list (a null or empty list
     * passes). is64Bit picks the 64-bit engine package in the real engine; the stand-in has only
     * the host.
     */
    public static boolean checkPermissions(String[] permissions, boolean is64Bit) {
        if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        Context context = VirtualCore.get().getContext();
        PackageManager pm = context.getPackageManager();
        for (String permission : permissions) {
            if (isDangerous(pm, permission)
                    && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
