package app.gamedetail;

import android.os.Build;

/**
 * ROM checks of the virtual-app engine.
 */
public final class RomVersion {
    private RomVersion() {
    }

    /**
     * From Android 10 an app in the background may only start activities while it can draw over
     * other apps, so the engine needs the overlay permission there.
     */
    public static boolean requiresOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
