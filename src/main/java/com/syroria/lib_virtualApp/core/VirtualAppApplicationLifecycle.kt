/*
 * Plugs the virtual app runtime into the host application's lifecycle and into per-game callbacks.
 * In the main process, onCreate sets up VirtualAppManager and registers the "virtualApp" and
 * "playGame" services. In any other process it installs activity hooks and registers this object
 * as the AppCallback, so the before and after hooks run there for launched games. Before a game's
 * Application is created, crash reporting is set up with an appId taken from the start parameters,
 * and a handler reports uncaught exceptions and later kills the game's package.
 */
package com.syroria.lib_virtualApp.core

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.gamedetail.ActivityHooks
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.BuglyHelper
import com.syroria.lib_utils.utils.LogUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.syroria.lib_virtualApp.AppNotifier
import com.syroria.lib_virtualApp.GlobalEventBusRegister
import com.syroria.lib_virtualApp.VirtualAppBridge
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_virtualApp.helper.GameShortcutMgr
import com.syroria.lib_virtualApp.helper.PlayGameStatMgr
import com.syroria.lib_virtualApp.playgame.PlayGameManager
import com.framework.service.ServiceRegistry
import com.framework.service.fetcher.ServiceFetcher
import com.pm.api.AppManagerHelper
import com.pm.api.core.AppCallback
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class VirtualAppApplicationLifecycle : AppLifecycle, AppCallback {
    /**
     * Set in attachBaseContext and passed to crash reporting as the host version; it stays empty
     * if reading the version name threw.
     */
    var hostVersionName = ""

    internal var TAG = "VirtualAppApplicationLifecycle"
    /**
     * Errors are printed and swallowed, so the host keeps starting even if attaching the runtime
     * throws.
     */
    override fun attachBaseContext(app: Application) {
        try {
            hostVersionName = AppInfoUtils.getAppVersionName(app)
            AppManagerHelper.INSTANCE.attachBaseContext(app)
        } catch ( e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun onCreate(app: Application) {
        try {
            AppManagerHelper.INSTANCE.onCreate(app)
        } catch ( e: Throwable) {
            e.printStackTrace()
        }


        LogUtils.d(TAG, "onCreate")
        // The main process takes the service and registration path, and every other process takes
        // the game path.
        if (AppConfig.isRunInMainProcess()) {
            VirtualAppManager.getInstance().init(app!!)
            Timber.i("register service %s ", "virtualApp")
            ServiceRegistry.register("virtualApp", VirtualAppServiceFetcher.instance)
            ServiceRegistry.register("playGame", PlayGameServiceFetcher.instance)
            GlobalEventBusRegister.init()
            AppNotifier.init()
            LogUtils.d(TAG, "app_packageName_prefix")
        } else {
            LogUtils.d(TAG, "game oncreate")
            ActivityHooks.compat()
            AppManagerHelper.INSTANCE.registerAppCallback(this)
            VirtualAppManager.getInstance().initIntent()
        }
    }

    override fun afterApplicationCreate(packageName: String?, processName: String?, application: Application?) {
        GameShortcutMgr.instance.afterApplicationCreate(packageName, processName, application)
        PlayGameStatMgr.instance.afterApplicationCreate(packageName, processName, application)
    }

    override fun beforeApplicationCreate(packageName: String?, processName: String?, application: Application?) {
        GameShortcutMgr.instance.beforeApplicationCreate(packageName, processName, application)
        PlayGameStatMgr.instance.beforeApplicationCreate(packageName, processName, application)
        // The shortcut and stat hooks run even for a null application, but everything below needs
        // it, so a null one skips crash setup entirely.
        if (null != application) {
            val dir = File(application.filesDir, "com.syroria.app")
            dir.mkdirs()
            var appId: String? = null
            // A bugly_id in the start parameters takes priority; a missing or empty value falls
            // back to the built-in id.
            AppManagerHelper.INSTANCE.getStartParam()?.let {
                appId = it.getString("bugly_id", null)
            }
            if (TextUtils.isEmpty(appId)) {
                appId = "YOUR_BUGLY_APP_ID"
            }
            LogUtils.d(TAG, "game " + packageName + " init with appId: " + appId)
            if (appId != null) {
                if (AppConfig.isDevelopMode) {
                    ToastUtils.showToast("已初始化了bugly,账号为$appId")
                }
                // Initialises crash reporting with both the host version and the game's own
                // version name, then registers the handler that reports uncaught exceptions.
                BuglyHelper.initForGame(application!!, appId!!, hostVersionName, AppInfoUtils.getAppVersionName(application))
                AppManagerHelper.INSTANCE.registerExceptionHandler(CrashReportHandler(appId, this, packageName, application))
            }
        }

    }

    override fun beforeStartApplication(packageName: String?, processName: String?, context: Context?) {
        GameShortcutMgr.instance.beforeStartApplication(packageName, processName, context)
        PlayGameStatMgr.instance.beforeStartApplication(packageName, processName, context)
    }

    // Reports the crash, then kills the game's package after a delay.
    private class CrashReportHandler internal constructor(
        private val appId: String?,
        private val lifecycle: VirtualAppApplicationLifecycle,
        private val packageName: String?,
        private val application: Application
    ) : Thread.UncaughtExceptionHandler {

        /**
         * Posts the exception at once, then launches an IO coroutine that waits 8000 ms and kills
         * the package, so the crashing thread is not blocked. A null packageName skips the kill,
         * and the coroutine cancels its own scope at the end.
         */
        override fun uncaughtException(t: Thread, e: Throwable) {
            CrashReport.postCatchedException(e, t)
            CoroutineScope(Dispatchers.IO).launch {
                delay(8000)
                packageName?.let {
                    LogUtils.d(lifecycle.TAG, "killAppByPkg")
                    AppManagerHelper.INSTANCE.killAppByPkg(it)
                }
                cancel()
            }
        }
    }

    /**
     * Each getService call builds a new VirtualAppBridge; nothing is cached apart from the shared
     * fetcher instance.
     */
    private class VirtualAppServiceFetcher<T> : ServiceFetcher<Any> {
        override fun getService(context: Context): Any {
            return createService(context)
        }


        fun createService(context: Context): VirtualAppBridge {
            return VirtualAppBridge()
        }

        companion object {
            val instance = VirtualAppServiceFetcher<Any>()
        }
    }

    /**
     * Works the same way as the fetcher above, returning a fresh PlayGameManager on every
     * getService call.
     */
    private class PlayGameServiceFetcher<T> : ServiceFetcher<Any> {
        override fun getService(context: Context): Any {
            return createService(context)
        }


        fun createService(context: Context): PlayGameManager {
            return PlayGameManager()
        }

        companion object {
            val instance = PlayGameServiceFetcher<Any>()
        }
    }

}
