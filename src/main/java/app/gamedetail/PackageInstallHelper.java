package app.gamedetail;

import com.lody.virtual.remote.InstalledAppInfo;

/**
 * Installs an already installed guest package for a virtual user (the engine's
 * installPackageAsUser). Part of the stand-in for the virtual-app engine: the stand-in has one
 * virtual user, 0.
 */
public final class PackageInstallHelper {
    private PackageInstallHelper() {
    }

    /**
     * Returns the virtual user the package is installed for: the given one when it is already set
     * (0 or more), else the first user, 0. -1 when there is no package.
     */
    public static int installExistedPackage(InstalledAppInfo info, int userId) {
        if (info == null) {
            return -1;
        }
        return userId >= 0 ? userId : 0;
    }
}
