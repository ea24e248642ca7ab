// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class YWAPI {
    private static Application sApp;
    private static String sAppKey;
    private static boolean sLogOutput;
    private static final Map<String, YWIMKit> KITS = new HashMap<>();

    private YWAPI() {
    }

    public static void init(Application application, String appKey) {
        sApp = application;
        sAppKey = appKey;
    }

    public static void aliInit(Application application, String appKey, String prefix) {
        init(application, appKey);
    }

    public static String getAppKey() {
        return sAppKey;
    }

    /** One kit per user and app key. */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "|" + appKey;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }

    public static void enableSDKLogOutput(boolean enable) {
        sLogOutput = enable;
    }
}
