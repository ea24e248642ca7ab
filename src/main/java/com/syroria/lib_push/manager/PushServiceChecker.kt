/*
 * Keeps the Getui push services registered for this app. checkPushService lists the running
 * services owned by this process's uid. When Getui push is enabled in Config, it registers the
 * services on the first check or whenever GTPushService is not among them. Registration hands
 * DemonActivity to PushManager by reflection, initializes Getui with GTPushService, and then
 * registers GTIntentReceiveService.
 */
package com.syroria.lib_push.manager

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Process
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_push.service.GTIntentReceiveService
import com.syroria.lib_push.service.GTPushService
import com.framework.config.Config
import com.framework.config.SysConfigKey
import com.framework.utils.RefInvoker
import com.igexin.sdk.PushManager

object PushServiceChecker {
    /**
     * Cleared after the first call, so later calls re-register only when the service is not
     * running.
     */
    private var isFirstCheck = true

    fun checkPushService(vararg args : Any) {
        val presentRunningServiceNames = getRunningServiceNames(BaseApplication.get())
        val openPushGetui = Config.getValue(SysConfigKey.IS_OPEN_PUSH_GETUI) as Boolean

        val isGTPushServiceRunning =
                presentRunningServiceNames.contains("com.syroria.lib_push.service.GTPushService")

        // The flag is cleared even when Getui push is off, so enabling it later relies on the
        // not-running branch.
        if ((isFirstCheck || !isGTPushServiceRunning) && openPushGetui) {
            registerPushServices()
        }
        if (isFirstCheck) {
            isFirstCheck = false;
        }
    }


    private fun registerPushServices() {
        val classLoader = BaseApplication.get().getClassLoader()
        try {
            val baohuo = classLoader.loadClass("com.syroria.lib_push.activity.DemonActivity")
            // registerPushActivity is looked up by name and parameter types at run time rather
            // than called directly.
            RefInvoker.invokeMethod(PushManager.getInstance(), PushManager::class.java,
                "registerPushActivity",
                arrayOf(Context::class.java, Class::class.java),
                arrayOf(BaseApplication.get(), baohuo));

            val pushClass = classLoader.loadClass("com.syroria.lib_push.service.GTPushService") as Class<GTPushService>
            val intentReceiverClass =
                classLoader.loadClass("com.syroria.lib_push.service.GTIntentReceiveService") as Class<GTIntentReceiveService>
            PushManager.getInstance().initialize(BaseApplication.get(), pushClass)
            PushManager.getInstance().registerPushIntentService(
                BaseApplication.get(),
                intentReceiverClass
            )

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            // A missing class is rethrown as a RuntimeException, so a failed registration aborts
            // the caller instead of being skipped.
            throw RuntimeException(e.message + "/n个推启动失败")
        }

    }

    private fun getRunningServiceNames(context: Context): ArrayList<String> {
        val runningServiceNames = ArrayList<String>()
        val activityManager = context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager

        // Integer.MAX_VALUE asks for every running service the system will report; the uid filter
        // below keeps only this app's services.
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)

        if (runningServices == null) {
            return runningServiceNames
        }

        val myUid = Process.myUid()
        for (runningServiceInfo in runningServices) {
            if (runningServiceInfo.uid == myUid) {
                runningServiceNames.add((runningServiceInfo.service as ComponentName).getClassName())
            }
        }

        return runningServiceNames
    }
}
