/*
 * Supplies the SDK's global settings, with vibration on message push always enabled.
 */
package com.im2.helper;

public class SimpleGlobalConfig implements ImSDKGlobalConfig {

    @Override
    public boolean msgPushVibrate() {

        return true;
    }
}
