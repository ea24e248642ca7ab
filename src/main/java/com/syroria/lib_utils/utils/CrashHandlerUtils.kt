/*
 * Installs a singleton as the process's default uncaught-exception handler and passes each crash
 * on to the handler that was installed before it. init must run first with a non-null context. On
 * a crash, uncaughtException gathers package and Build fields into deviceInfo and writes them with
 * the stack trace to a timestamped file under LOG_DIR, but only while isDevelopMode is true and
 * isDebugMode is false. It then decides whether to forward the crash.
 */
package com.syroria.lib_utils.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeoutException

/**
 * 应用程序异常捕捉处理类（作为错误信息收集和打印）
 *
 */
class  CrashHandlerUtils private constructor() : Thread.UncaughtExceptionHandler {
    private var mContext: Context? = null

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 用来存放设备信息
     */
    private val deviceInfo: MutableMap<String, String> = HashMap()

    /**
     * 初始化
     */
    fun init(context: Context?) {
        mContext = context
        // 获取默认的uncaught exception handler
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            // 将当前实例设为系统默认的异常处理器
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (AppConfig.isDevelopMode && !AppConfig.isDebugMode) {
            collectDeviceInfo()
            //保存日志文件
            saveCrashLog(e)
        }
        // Each check below needs both a specific exception type and a given phrase in its stack
        // trace. A match suppresses forwarding, so the previous handler never sees that crash.
        var ignoreException = false
        val stackTrace = Log.getStackTraceString(e)
        if (!TextUtils.isEmpty(stackTrace)) {
            if (e is TimeoutException && stackTrace.contains("finalize")) {
                ignoreException = true
            }
            if (e is WindowManager.BadTokenException && stackTrace.contains("is your activity running")) {
                ignoreException = true
            }
            if (e is RemoteException && stackTrace.contains("Unable to stop service")) {
                ignoreException = true
            }
        }
        if (!ignoreException) {
            // With no previous handler, nothing further happens after logging.
            previousHandler?.uncaughtException(t, e)
        }
    }

    /**
     * 收集设备参数信息
     */
    private fun collectDeviceInfo() {
        // Throws if init was never given a context.
        val mContext = mContext!!
        val pm = mContext.packageManager
        try {
            val pi = pm.getPackageInfo(mContext.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName = if (TextUtils.isEmpty(pi.versionName)) "null" else pi.versionName
                val versionCode = pi.versionCode.toString() + ""
                deviceInfo["versionName"] = versionName
                deviceInfo["versionCode"] = versionCode
            }
            // Reads each public static field of Build by reflection with a null receiver and
            // stores its toString under the field name. Repeated crashes overwrite the same keys.
            val fields = Build::class.java.fields
            if (fields != null && fields.isNotEmpty()) {
                for (field in fields) {
                    field.isAccessible = true
                    try {
                        deviceInfo[field.name] = field[null].toString()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun saveCrashLog(ex: Throwable) {
        val sb = StringBuilder()
        for ((key, value) in deviceInfo) {
            sb.append(key)
            sb.append("=")
            sb.append(value)
            sb.append("\n")
        }
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        ex.printStackTrace(pw)
        pw.close()
        sb.append(writer.toString())
        // The formatted wall-clock time plus the millisecond counter keeps file names distinct
        // even within one second.
        val fileName = "crash-" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()) + "-" + System.currentTimeMillis() + ".log"

        //存储已挂载
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            LogUtils.i("CrashHandlerUtils", "path:" + LOG_DIR + "----------fileName:" + fileName)
            val logFile = File(LOG_DIR)
            if (!logFile.exists()) {
                logFile.mkdirs()
            }
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(LOG_DIR + fileName)
                outputStream.write(sb.toString().toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * 错误日志的存放路径
         */
        val LOG_DIR = AppConfig.APP_FILE_ROOT_DIR + "Log/"
        /**
         * Created on first access under a lock, so every caller shares one handler and its
         * deviceInfo map.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandlerUtils() }
    }
}
