// Stand-in for the VirtualApp engine's settings class (obfuscated name "f", SettingConfig), not
// served. The host subclasses it to configure the engine; the stand-in only stores it.
package com.lody.virtual.client.core;

import android.content.Intent;

public abstract class f {
    public enum a {
        UseRealLib,
        UseOwnLib
    }

    public abstract String getHostPackageName();

    public abstract String get64bitEnginePackageName();

    public Intent onHandleLauncherIntent(Intent originIntent) {
        return null;
    }

    public a getAppLibConfig(String packageName) {
        return a.UseRealLib;
    }

    public boolean isUseRealDataDir(String packageName) {
        return false;
    }

    public boolean isEnableIORedirect() {
        return true;
    }

    public boolean isAllowCreateShortcut() {
        return true;
    }

    public boolean isAllowOutsideBroadcast(Intent intent) {
        return false;
    }

    public boolean isHostIntent(Intent intent) {
        return false;
    }

    public boolean isHideForegroundNotification() {
        return false;
    }
}
