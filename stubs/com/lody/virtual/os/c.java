// Stand-in for the VirtualApp engine's VEnvironment (obfuscated name "c"), not served: the guest
// app and data directories, kept under the host's private files.
package com.lody.virtual.os;

import com.lody.virtual.client.core.VirtualCore;

import java.io.File;

public class c {
    private static File root() {
        return new File(VirtualCore.get().getContext().getFilesDir(), "virtual");
    }

    /** Data directory of a guest package for a user. */
    public static File a(int userId, String packageName) {
        return new File(new File(new File(root(), "data/user"), String.valueOf(userId)), packageName);
    }

    /** Install directory of a guest package. */
    public static File c(String packageName) {
        return new File(new File(root(), "data/app"), packageName);
    }

    /** The guest package's APK file. */
    public static File k(String packageName) {
        return new File(c(packageName), "base.apk");
    }

    /** The file that keeps the ids given to guest packages. */
    public static File x() {
        File dir = new File(root(), "data/system");
        dir.mkdirs();
        return new File(dir, "package-ids");
    }

    /** The backup of x(), written before x() is rewritten. */
    public static File d() {
        return new File(new File(root(), "data/system"), "package-ids.bak");
    }
}
