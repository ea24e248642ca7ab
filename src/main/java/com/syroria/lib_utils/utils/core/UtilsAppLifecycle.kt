/*
 * Startup work: onCreate sorts the current process into AppConfig flags and reads a develop-mode
 * meta-data switch. It then starts crash handling and module setup, and scales screen density only
 * in the main process. The flags are written before the initializers run, so they already hold
 * when those calls start. lazyInit is a separate step that sets up Bugly crash reporting outside
 * debug mode.
 */
package com.syroria.lib_utils.utils.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.BuglyHelper
import com.syroria.lib_utils.utils.CrashHandlerUtils
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.lib_utils.utils.ScreenAdapter
import com.framework.utils.AppUtils
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

class UtilsAppLifecycle: AppLifecycle {

    override fun attachBaseContext(app: Application) {
        super.attachBaseContext(app)
    }

    override fun onCreate(app: Application) {
        val curProcessName = AppUtils.getCurProcessName(app)
        // The main process is the one named exactly "com.syroria.app". A suffixed process such as
        // "com.syroria.app:p3" is not main.
        AppConfig.isRunInMainProcess = "com.syroria.app" == curProcessName
        // A process counts as virtual if its name ends in ":x", or is the package name plus ":p"
        // and digits, as in "com.syroria.app:p12". An empty or null name gives false.
        AppConfig.isVirtualProcess = if (TextUtils.isEmpty(curProcessName)) {
            false
        } else {
            //判断是否为virtual提供的进程，多种判断方法
            curProcessName.endsWith(":x") || curProcessName.matches("${app.packageName}:p\\d+".toRegex())
        }
        AppConfig.isDevelopMode = isDevelopModel(app)
        if (AppConfig.isDebugMode) {
        }
        CrashHandlerUtils.instance.init(app)
        ModuleInitializer.init(app)
        if (AppConfig.isRunInMainProcess) {
            ScreenAdapter.adjustDensityToDesign(app)
        }
    }

    fun lazyInit(app: Application) {
        if (!AppConfig.isDebugMode) {
            try {
                // Any Throwable, errors included, is printed and not rethrown, so startup
                // continues.
                BuglyHelper.init(app, AppConfig.isVirtualProcess, AppConfig.isRunInMainProcess)
            }
            catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun isDevelopModel(context: Context): Boolean {
        var ret = false
        try {
            val manager = context.packageManager
            val info = manager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            //这个地方需要注意
            val metaData = info.metaData
            // A missing meta-data bundle or a missing DEVELOP_MODE key both give false.
            ret = metaData?.getBoolean("DEVELOP_MODE") ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ret
    }

    private fun setupLeakCanary(app: Application) {
        if (LeakCanary.isInAnalyzerProcess(app)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            RefWatcher.DISABLED
        }
        LeakCanary.install(app)
    }

    companion object {
        const val TAG = "UtilsAppLifecycle"
    }

}
