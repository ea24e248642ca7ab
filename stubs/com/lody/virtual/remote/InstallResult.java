// Stand-in for the VirtualApp engine's InstallResult, not served. "a" is the success flag.
package com.lody.virtual.remote;

public class InstallResult {
    public boolean a;
    public boolean isUpdate;
    public String packageName;
    public String error;

    /** The installed package name (obfuscated accessor "c"). */
    public String getC() {
        return packageName;
    }

    /** The failure reason (obfuscated accessor "d"). */
    public String getD() {
        return error;
    }

    @Override
    public String toString() {
        return "InstallResult{success=" + a + ", isUpdate=" + isUpdate + ", packageName='" + packageName
                + "', error='" + error + "'}";
    }
}
