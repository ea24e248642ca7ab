// Stand-in for the VirtualApp engine's InstalledAppInfo, not served. "a" is the package name;
// a(userId) gives the guest's ApplicationInfo, read from its APK.
package com.lody.virtual.remote;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.os.c;

public class InstalledAppInfo {
    public String a;
    public String apkPath;

    public InstalledAppInfo(String packageName, String apkPath) {
        this.a = packageName;
        this.apkPath = apkPath;
    }

    public ApplicationInfo a(int userId) {
        PackageInfo info = VirtualCore.get().getContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        ApplicationInfo ai = info != null && info.applicationInfo != null ? info.applicationInfo : new ApplicationInfo();
        ai.packageName = a;
        ai.sourceDir = apkPath;
        ai.publicSourceDir = apkPath;
        ai.dataDir = c.a(userId, a).getAbsolutePath();
        return ai;
    }

    @Override
    public String toString() {
        return "InstalledAppInfo{packageName='" + a + "', apkPath='" + apkPath + "'}";
    }
}
