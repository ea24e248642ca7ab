// Stand-in for the VirtualApp engine's component delegate (obfuscated name "b"), not served: the hooks the
// engine calls around a guest application's creation. The stand-in runs no guest app, so nothing calls them.
package com.lody.virtual.client.core;

import android.app.Application;
import android.content.Context;

public interface b {
    void beforeApplicationCreate(String packageName, String processName, Application application);

    void afterApplicationCreate(String packageName, String processName, Application application);

    void beforeStartApplication(String packageName, String processName, Context context);
}
