/*
 * Reports whether an activity, or the activity behind a context, is finishing or already
 * destroyed. The Context overload unwraps at most one ContextWrapper level. Any other context
 * counts as alive.
 */
package com.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class ActivityStateUtils {

    public static boolean isDestroy(Context context) {
        if (context instanceof Activity) {
            return isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base instanceof Activity) {
                return isDestroy((Activity) base);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity is reported as destroyed, so callers can skip work without a separate
        // null check.
        if (activity == null) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isFinishing() || activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }

    }
}
