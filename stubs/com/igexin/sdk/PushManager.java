// Stand-in for the Getui push SDK (com.igexin.sdk), not served on Maven Central. The push service is
// not rebuilt: initialize/register only record what the app hands over; no connection is made, so no
// client id, payload or command result ever reaches the registered GTIntentService.
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private Class<? extends Activity> pushActivityClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        pushServiceClass = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        intentServiceClass = userIntentService;
    }

    /**
     * Called by the app through reflection.
     */
    public void registerPushActivity(Context context, Class<? extends Activity> activityClass) {
        pushActivityClass = activityClass;
    }

    public Class<? extends Service> getPushServiceClass() {
        return pushServiceClass;
    }

    public Class<? extends GTIntentService> getIntentServiceClass() {
        return intentServiceClass;
    }

    public Class<? extends Activity> getPushActivityClass() {
        return pushActivityClass;
    }
}
