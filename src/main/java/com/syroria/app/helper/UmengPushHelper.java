package com.syroria.app.helper;

import com.syroria.lib_utils.utils.core.ApplicationProvider;
import com.umeng.message.PushAgent;

/**
 * The umeng push service's view of this device: its device token (empty until umeng has
 * registered the device).
 */
public class UmengPushHelper {

    private static volatile UmengPushHelper instance;

    public static UmengPushHelper getInstance() {
        if (instance == null) {
            synchronized (UmengPushHelper.class) {
                if (instance == null) {
                    instance = new UmengPushHelper();
                }
            }
        }
        return instance;
    }

    public String getDevice_id() {
        String token = PushAgent.getInstance(ApplicationProvider.Companion.get().getApplication()).getRegistrationId();
        return token == null ? "" : token;
    }
}
