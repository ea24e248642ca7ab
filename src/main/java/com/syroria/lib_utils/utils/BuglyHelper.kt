/*
 * Sets up Bugly crash reporting in two ways. init serves the normal app process and returns early
 * when running in a virtual process. initForGame is for a game process and takes an explicit app
 * id, reporting the host version as the app version and the game version as the channel. Both
 * paths tag reports with the device id read from Config.
 */
package com.syroria.lib_utils.utils

import android.content.Context
import com.framework.config.Config
import com.framework.config.SysConfigKey
import com.tencent.bugly.crashreport.CrashReport

object BuglyHelper {
    fun init(context: Context, isVirtualProcess: Boolean, isRunInMainProcess: Boolean) {
        // In a virtual process, nothing is initialized here; initForGame is expected to run later
        // instead.
        if (isVirtualProcess) {
            LogUtils.d(
                "UtilsAppLifecycle",
                "游戏进程等到游戏真正启动后再初始化"
            )
            return
        }
        val strategy = CrashReport.UserStrategy(context)
        strategy.setUploadProcess(true)
        val appId: String = "YOUR_BUGLY_APP_ID"
        LogUtils.d("UtilsAppLifecycle", "BuglyAgent init appId:$appId")
        // The false argument is Bugly's debug flag; the strategy enables uploading from this
        // process.
        CrashReport.initCrashReport(context, appId, false, strategy)
        CrashReport.setUserId(Config.getValue(SysConfigKey.APP_UDID) as String)
    }

    fun initForGame(
        context: Context,
        appId: String,
        hostVersionName: String,
        gameVersionName: String
    ) {
        val strategy = CrashReport.UserStrategy(context)
        LogUtils.d(
            "UtilsAppLifecycle",
            "BuglyAgent init package:" + context.packageName + " , appId:" + appId + ", hostVersionName:" + hostVersionName + ", gameVersionName:" + gameVersionName
        )
        CrashReport.initCrashReport(context, appId, false, strategy)
        CrashReport.setUserId(Config.getValue(SysConfigKey.APP_UDID) as String)
        // The host version is reported as the app version and the game version as the channel, so
        // reports from games can be told apart.
        CrashReport.setAppVersion(context, hostVersionName)
        CrashReport.setAppChannel(context, gameVersionName)
    }
}
