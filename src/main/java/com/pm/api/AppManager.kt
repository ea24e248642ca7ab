/*
 * Declares the operations for managing apps run in their own processes: installing, starting,
 * stopping, uninstalling and querying them, plus registering interceptors for service methods,
 * handler messages, uncaught exceptions and app events. Most members are abstract, but
 * startInstalling, registerInstallingActivity, registerLogger and getLogger have default bodies.
 * An implementation that leaves those four alone gets no update screen and logs to Logcat.
 */
package com.pm.api

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log

import com.pm.api.core.AppCallback
import com.pm.api.intercept.Interceptor

import java.io.File

interface AppManager {

/**
 * 启动虚包进程
 */
@Throws(PackageManager.NameNotFoundException::class, RemoteException::class)
fun startProcess(packageName: String, init: Boolean = false)

/**
 * 是否安装
 */
fun isInstall(packageName: String): Boolean

/**
 * 卸载某个拷贝数据信息
 */
fun uninstall(packageName: String)

/**
 * 检查 Google 框架的安装情况
 */
@Throws(PackageManager.NameNotFoundException::class, RemoteException::class)
fun isInstalledGoogleFrame(activity: Activity)

/**
 * 打开某个应用程序包名
 */
fun start(activity: Activity, packageName: String, gameBundle: Bundle = Bundle(), checkPermission: Boolean = false, flags: IntArray = intArrayOf())

/**
 * 杀死某个包名请求
 *
 * kill one app by package name
 */
fun killAppByPkg(packageName: String)

@Throws(PackageManager.NameNotFoundException::class)
fun getPackageInfo(packageName: String): PackageInfo

fun getUid(packageName: String): Int


fun saveUid(packageName: String, uid: Int)

fun isAppRunning(context: Context, packageName: String): Boolean

/**
 * 安装APP
 */
fun install(activity: Activity, packageName: String, apkFile: String)

fun space(packageName: String): Long

/**
 * 注册ServiceManager 拦截器
 *
 *
 * @param serviceName     服务名称
 * @param methodName      方法名字
 * @param interceptor     拦截器
 */
fun registerServiceIH(serviceName: String, methodName: String, interceptor: Interceptor)

/**
 * 注册Handler 消息回调
 */
fun registerHandlerCallback(what: Int, callback: Handler.Callback)

fun registerExceptionHandler(handler: Thread.UncaughtExceptionHandler)

fun registerAppCallback(callback: AppCallback)

fun getStartParam(): Bundle?

@Throws(PackageManager.NameNotFoundException::class, RemoteException::class)
fun attachBaseContext(app: Application, launchActivity: String = "", hostPackageName: String = "", packageName64: String = "")

fun generateAppDataPath(packageName: String): File

fun generateAppPath(packageName: String): File

fun getRunningAppProcesses(): MutableList<ActivityManager.RunningAppProcessInfo>

/**
 * 执行更新
 * @return true：执行到更新UI false：执行到原始的代码
 */
fun startInstalling(context: Context, path: String, pkg: String, version: Int): Boolean = false

/**
 * 注册安装界面
 */
fun registerInstallingActivity(intent: Intent) {

}

fun onCreate(app: Application)

/**
 * The default discards the logger, so getLogger keeps returning the Logcat fallback unless both
 * methods are overridden.
 */
fun registerLogger(logger: Logger) {

}

/**
 * Each call creates a new anonymous Logger that writes every message at debug level under the tag
 * AppManager.
 */
fun getLogger(): Logger = object : Logger {
	override fun log(msg: String) {
		Log.d("AppManager", msg)
	}
}
}
