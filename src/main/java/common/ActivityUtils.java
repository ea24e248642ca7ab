package common;

import android.app.Activity;
import android.os.Build;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * An activity can host the login window only while it is neither finishing nor destroyed.
     */
    public static boolean isValid(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
