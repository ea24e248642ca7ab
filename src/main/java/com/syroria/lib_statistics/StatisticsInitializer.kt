/*
 * Fills Config2 with device id, channel, online flag, app name, device model and version details,
 * and marks it complete only after all of them are set. A device-id listener updates Config2's
 * UDID whenever UdidManager delivers an id.
 */
package com.syroria.lib_statistics

import android.content.Context
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.ChannelUtil
import com.framework.config.Config
import com.framework.config.SysConfigKey
import com.framework.manager.udid.UdidManager
import com.framework.utils.DeviceUtils
import app.gamedetail.Config2

class StatisticsInitializer {
    companion object {

        fun init(context: Context) {
            UdidManager.getInstance().addListener(DeviceIdListener())
            Config2.setDeviceId(DeviceUtils.getUniqueID())
            Config2.setChannel(ChannelUtil.getChannel(context))
            Config2.setUpgradeChannelImp(UpgradeChannelProvider)
            Config2.setOnline(AppConfig.isOnline)
            Config2.setAppName("YiWan")
            // The cast throws if the stored device name is not a String.
            Config2.setDeviceModel(Config.getValue(SysConfigKey.DEVICE_NAME) as String)
            Config2.setVersionCode(AppInfoUtils.getAppVersionCode(context).toString())
            Config2.setVersionName(AppInfoUtils.getAppVersionName(context))
            Config2.setInitComplete(true);
        }

        /**
         * Always supplies an empty upgrade channel.
         */
        private object UpgradeChannelProvider : Config2.UpgradeChannelSource {
            override fun getValue(): String {
                return ""
            }
        }

        private class DeviceIdListener : UdidManager.Callback {
            /**
             * Reads the current id from UdidManager rather than the callback argument.
             */
            override fun onGetUdid(udid: String?) {
                Config2.setUDID(UdidManager.getInstance().udid)
            }

            override fun onGetUdidData(udid: String?) {

            }
        }
    }
}
