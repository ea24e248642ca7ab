/*
 * Implements AppManager for package and process management; startInstalling,
 * registerInstallingActivity, registerLogger and getLogger pass their arguments unchanged to the
 * interface's default bodies, so their behaviour is whatever AppManager defines there.
 */
package com.pm.api.manager

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import com.pm.api.AppManager
import com.pm.api.Logger
import com.pm.api.core.AppCallback
import com.pm.api.intercept.Interceptor
import java.io.File

class MAppManager : AppManager {
    override fun generateAppDataPath(packageName: String): File {
        TODO("Not yet implemented")
    }

    override fun generateAppPath(packageName: String): File {
        TODO("Not yet implemented")
    }

    override fun getPackageInfo(packageName: String): PackageInfo {
        TODO("Not yet implemented")
    }

    override fun getStartParam(): Bundle? {
        TODO("Not yet implemented")
    }

    override fun uninstall(packageName: String) {
        TODO("Not yet implemented")
    }

    override fun onCreate(app: Application) {
        TODO("Not yet implemented")
    }

    override fun attachBaseContext(app: Application, launchActivity: String, hostPackageName: String, packageName64: String) {
        TODO("Not yet implemented")
    }

    override fun startInstalling(context: Context, path: String, pkg: String, userId: Int): Boolean {
        // Returns exactly what the default implementation returns for the same context, path,
        // package name and user id, adding no checks of its own.
        return super.startInstalling(context, path, pkg, userId)
    }

    override fun registerInstallingActivity(intent: Intent) {
        super.registerInstallingActivity(intent)
    }

    override fun registerLogger(logger: Logger) {
        // The logger goes to the interface's default handling, and getLogger below reads it back
        // the same way, so the two stay consistent.
        super.registerLogger(logger)
    }

    override fun getLogger(): Logger {
        return super.getLogger()
    }

    override fun killAppByPkg(packageName: String) {
        TODO("Not yet implemented")
    }

    override fun registerExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        TODO("Not yet implemented")
    }

    override fun isInstalledGoogleFrame(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun startProcess(packageName: String, init: Boolean) {
        TODO("Not yet implemented")
    }

    override fun install(activity: Activity, packageName: String, apkFile: String) {
        TODO("Not yet implemented")
    }

    override fun start(activity: Activity, packageName: String, gameBundle: Bundle, checkPermission: Boolean, flags: IntArray) {
        TODO("Not yet implemented")
    }

    override fun getRunningAppProcesses(): MutableList<ActivityManager.RunningAppProcessInfo> {
        TODO("Not yet implemented")
    }

    override fun isAppRunning(context: Context, packageName: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun space(packageName: String): Long {
        TODO("Not yet implemented")
    }

    override fun isInstall(packageName: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun getUid(packageName: String): Int {
        TODO("Not yet implemented")
    }

    override fun saveUid(packageName: String, uid: Int) {
        TODO("Not yet implemented")
    }

    override fun registerServiceIH(serviceName: String, methodName: String, interceptor: Interceptor) {
        TODO("Not yet implemented")
    }

    override fun registerAppCallback(callback: AppCallback) {
        TODO("Not yet implemented")
    }

    override fun registerHandlerCallback(what: Int, callback: Handler.Callback) {
        TODO("Not yet implemented")
    }
}
