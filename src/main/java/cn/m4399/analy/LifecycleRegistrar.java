/*
 * Adds or removes activity lifecycle callbacks on the Application reached from the SDK's stored
 * context. A null callback is ignored. When the context is neither an Activity nor an Application,
 * nothing happens.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class LifecycleRegistrar {
    /**
     * Register activity lifecycle callback
     */
    public static void register(Application.ActivityLifecycleCallbacks alc) {
        if (alc == null) {
            return;
        }

        // Before init the stored context is null. Both instanceof tests then fail and the call
        // does nothing.
        Context context = SdkContext.getContext();
        if (context instanceof Activity) {
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(alc);
        } else if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(alc);
        }
    }

    /**
     * Unregister activity lifecycle callback
     */
    public static void unregister(Application.ActivityLifecycleCallbacks alc) {
        if (alc == null) {
            return;
        }

        Context context = SdkContext.getContext();
        if (context instanceof Activity) {
            ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(alc);
        } else if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(alc);
        }
    }
}
