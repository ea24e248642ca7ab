/*
 * Declares one SDK-wide boolean setting, read through msgPushVibrate().
 */
package com.im2.helper;

public interface ImSDKGlobalConfig {
    boolean msgPushVibrate();
}
