package com.syroria.app.im.helper;

import com.syroria.app.activity.notitySetting.NotifySettingActivity;
import com.syroria.app.utils.SPUtil;

/**
 * The user's message notification switches, as stored by the notification settings screen:
 * 1 on, 0 off.
 */
public class KVStoreHelper {

    public static int getNeedSound() {
        return NotifySettingActivity.VOICE_ON.equals(
                SPUtil.getString(NotifySettingActivity.VOICE_STATUS, NotifySettingActivity.VOICE_OFF)) ? 1 : 0;
    }

    public static int getNeedVibration() {
        return NotifySettingActivity.VIBRATE_ON.equals(
                SPUtil.getString(NotifySettingActivity.VIBRATE_STATUS, NotifySettingActivity.VIBRATE_OFF)) ? 1 : 0;
    }
}
