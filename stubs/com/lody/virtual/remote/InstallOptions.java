// Stand-in for the VirtualApp engine's InstallOptions, not served.
package com.lody.virtual.remote;

public class InstallOptions {
    public enum b {
        FORCE_UPDATE,
        COMPARE_VERSION,
        NOT_UPDATE
    }

    public boolean useSourceLocationApk;
    public boolean notify;
    public b updateStrategy = b.COMPARE_VERSION;

    /** Options with the default update strategy (compare versions), no notification. */
    public static InstallOptions a(boolean useSourceLocationApk) {
        return a(useSourceLocationApk, false, b.COMPARE_VERSION);
    }

    public static InstallOptions a(boolean useSourceLocationApk, boolean notify, b updateStrategy) {
        InstallOptions options = new InstallOptions();
        options.useSourceLocationApk = useSourceLocationApk;
        options.notify = notify;
        options.updateStrategy = updateStrategy;
        return options;
    }
}
