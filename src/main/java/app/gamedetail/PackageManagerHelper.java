package app.gamedetail;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;

/**
 * Package queries of the virtual-app engine (its VPackageManager), answered from the APKs of the
 * installed guest apps. Part of the stand-in for the virtual-app engine that com.pm.api drives.
 */
public class PackageManagerHelper {
    private static final PackageManagerHelper INSTANCE = new PackageManagerHelper();

    public static PackageManagerHelper get() {
        return INSTANCE;
    }

    /** Package info of an installed guest app; throws NameNotFoundException when it is not installed. */
    public PackageInfo getPackageInfo(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException {
        InstalledAppInfo installed = VirtualCore.get().b(packageName, userId);
        if (installed == null) {
            throw new PackageManager.NameNotFoundException(packageName);
        }
        PackageManager pm = VirtualCore.get().getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(installed.apkPath, flags);
        if (info == null) {
            throw new PackageManager.NameNotFoundException(packageName);
        }
        info.applicationInfo = installed.a(userId);
        return info;
    }

    /** The permissions a guest app requests (empty when unknown). */
    public String[] getPermissions(String packageName) {
        try {
            PackageInfo info = getPackageInfo(packageName, PackageManager.GET_PERMISSIONS, 0);
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
