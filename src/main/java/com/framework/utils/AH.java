/*
 * Holds the process's Application in a static field. setApplication can fill it directly.
 * Otherwise getApplication obtains it by reflection through RefInvoker, calling
 * ActivityThread.currentActivityThread and then getApplication on that object, and caches the
 * result.
 */
package com.framework.utils;

import android.app.Application;

@Deprecated
public class AH {
    private static Application application = null;

    @Deprecated
    public static Application getApplication() {
        // Only a null field triggers the reflective lookup, so a value stored by setApplication is
        // returned without any reflection.
        if (application == null) {
            Object currentActivityThread = RefInvoker.invoke("android.app.ActivityThread", // Class Name
                    "currentActivityThread", // method name
                    new Object[] {}); // method arguments
            application = (Application) RefInvoker.invoke(currentActivityThread, // Object Instance
                    "getApplication", // method name
                    new Object[] {}); // method arguments
        }
        return application;
    }

    public static void setApplication(Application application) {
        AH.application = application;
    }
}
