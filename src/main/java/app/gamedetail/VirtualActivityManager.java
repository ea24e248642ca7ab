package app.gamedetail;

import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.util.Log;

import com.lody.virtual.remote.ClientConfig;

/**
 * Process and launch control of the virtual-app engine (its VActivityManager). Part of the plain
 * stand-in for the virtual-app engine: no guest process can be started, so no client config exists
 * and launches report failure.
 */
public class VirtualActivityManager {
    private static final String TAG = "VirtualActivityManager";
    private static final VirtualActivityManager INSTANCE = new VirtualActivityManager();

    public static VirtualActivityManager get() {
        return INSTANCE;
    }

    /** The running guest process's config, or null when it does not run. */
    public ClientConfig getClientConfig(String packageName, int userId) {
        return null;
    }

    /** Launches a guest app; false when it could not be launched. */
    public boolean launchApp(int userId, String packageName, boolean preview, Bundle extras, int[] flags) {
        Log.w(TAG, "virtual engine not available, can not launch " + packageName + " for user " + userId);
        return false;
    }

    public void initProcess(int userId, ProviderInfo providerInfo) {
        Log.w(TAG, "virtual engine not available, can not init process " + providerInfo.processName);
    }

    public void startProcess(String packageName, String processName, int userId) {
        Log.w(TAG, "virtual engine not available, can not start process " + processName);
    }
}
