// Stand-in for the Getui push SDK (com.igexin.sdk), not served on Maven Central. The SDK's service
// core is not rebuilt: the hooks the app's service and keep-alive activity forward to do nothing
// beyond the plain Android behaviour (the service is not sticky and cannot be bound).
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GTServiceManager {

    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Service service) {
    }

    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * The keep-alive activity has nothing to show and closes itself.
     */
    public void onActivityCreate(Activity activity) {
        activity.finish();
    }
}
