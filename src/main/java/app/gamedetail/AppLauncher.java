package app.gamedetail;

import android.os.Bundle;

/**
 * Launches an installed virtual app for a user through the engine's activity manager.
 */
public class AppLauncher {
    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher get() {
        return INSTANCE;
    }

    /** Starts the package's launcher activity for the user; false when it could not be started. */
    public boolean launchApp(int userId, String packageName) {
        return VirtualActivityManager.get().launchApp(userId, packageName, false, new Bundle(), new int[0]);
    }
}
