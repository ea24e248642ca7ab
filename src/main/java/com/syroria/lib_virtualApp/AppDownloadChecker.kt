/*
 * Checks whether a device can take an app described by an AppItem: its Android version range, RAM,
 * free storage and network state. All checks are stateless companion functions. checkRamAndStorage
 * combines the private RAM and storage tests, while checkOsFit returns one of three version codes.
 * The RAM size comes from getTotalMemory, which parses the output of free and falls back to
 * /proc/meminfo.
 */
package com.syroria.lib_virtualApp

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import com.framework.utils.DeviceUtils
import com.framework.utils.NumberUtils
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader

class AppDownloadChecker {

    companion object {
        const val RIGHT_VERSION = 0
        const val LOWER_VERSION = 1
        const val HIGHER_VERSION = 2

        /**
         * Short-circuits, so storage is only measured when the RAM test passes.
         */
        fun checkRamAndStorage(modelVirtual: AppItem, context: Context): Boolean {
            return hasEnoughRam(modelVirtual) && hasEnoughStorage(modelVirtual, context)
        }


        /**
         * A zero min or max means no bound on that side, and the lower bound is tested first.
         * Example: SDK 28 with min 21 and max 26 gives HIGHER_VERSION; with max 0 it gives
         * RIGHT_VERSION.
         */
        fun checkOsFit(modelVirtual: AppItem): Int {
            val minVersionCode = modelVirtual.minVersionCode
            val maxVersionCode = modelVirtual.maxVersionCode
            val osVersionName = DeviceUtils.getOSVersionNameByVersionCode(Build.VERSION.SDK_INT)

            if (Build.VERSION.SDK_INT < minVersionCode) {
                if (minVersionCode != 0) {
                    return LOWER_VERSION
                }
            }
            if (Build.VERSION.SDK_INT > maxVersionCode) {
                if (maxVersionCode != 0) {
                    return HIGHER_VERSION
                }
            }
            return RIGHT_VERSION
        }

        /**
         * A negative minRam is rejected outright. If getTotalMemory returns -1, the rounded size
         * is not positive, so the check fails.
         */
        private fun hasEnoughRam(appItem: AppItem): Boolean {
            val minRam = appItem.minRam
            if (minRam < 0) {
                return false
            }
            val totalMemory = getTotalMemory()
            // 系统内存(GB)向上取整到0.5
            val d = (totalMemory / (1024 * 1024 * 1024.toDouble())) * 2
            // Example: 3.7 GiB gives d = 7.4, which rounds up to 8, so i = 4.0; the device then
            // passes only when dddd is below 4, because the comparison is strict.
            val i = (Math.ceil(d) / 2.toDouble())
            val dddd = minRam / (1024 * 1024 * 1024)

            if (i > dddd) {
                return true
            }


            return false
        }

        /**
         * Compares the space left on the filesystem holding the cache directory with the package
         * size plus extra storage. Equal amounts fail because the test is strict, and a negative
         * sum fails early.
         */
        private fun hasEnoughStorage(
                appItem: AppItem,
                context: Context
        ): Boolean {

            val totalByte = appItem.extStorage + appItem.totalByte
            if (totalByte < 0) {
                return false
            }
            Log.d("AppDownloadCheckUtil", (appItem.extStorage + appItem.totalByte).toString())
            val dataDir = context.cacheDir
            val absolutePath = dataDir.absolutePath
            val statFs = StatFs(absolutePath)

            val availableSpace = (statFs.availableBlocksLong * statFs.blockSizeLong).toLong()

            if (availableSpace > (appItem.extStorage + appItem.totalByte)) {
                return true
            }

            return false
        }

        /**
         * 获取当前网络状态
         */
        fun getNetType(application: Application): Int {
            val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.type ?: -1
        }

        /**
         * 检查网络
         */
        fun checkNetWork(application: Application): Boolean {
            val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = manager.activeNetworkInfo
            return activeNetworkInfo?.isAvailable == true
        }

        /**
         * 获取内存总数
         */
        private fun getTotalMemory(): Long {
            var totalMem = 0.toLong()
            var reader: BufferedReader? = null
            try {
                val process = Runtime.getRuntime().exec("free ")
                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                // Only the first four lines of the free output are searched for the line starting
                // with mem:, and the first non-empty token after that label is taken as the total.
                var i = 0
                while (i <= 3) {
                    val read = reader.readLine()
                    // A null line at the end of the output passes TextUtils.isEmpty, so the loop
                    // just moves on.
                    if (!TextUtils.isEmpty(read) && read.toLowerCase().startsWith("mem:")) {
                        val memory = read.toLowerCase().replace("mem:", "").split(" ".toRegex()).toTypedArray()
                        val firstOrNull = memory.firstOrNull { !TextUtils.isEmpty(it) }
                        if (firstOrNull != null) {
                            // A non-numeric token throws here and is caught below, which leaves
                            // totalMem at zero so the /proc/meminfo fallback runs.
                            totalMem = firstOrNull.toLong()
                            break
                        }
                    }
                    i++
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }


            if (totalMem > 0) {
                return totalMem
            }

            var fileReader: FileReader? = null
            var meminfoReader: BufferedReader? = null
            try {
                fileReader = FileReader("/proc/meminfo")
                meminfoReader = BufferedReader(fileReader)
                // The first line of /proc/meminfo is MemTotal in kB, so its second
                // whitespace-separated field is scaled by 1024 below.
                totalMem = NumberUtils.toLong(meminfoReader.readLine().split("\\s+".toRegex()).toTypedArray()[1])
                if (totalMem > 0) {
                    return totalMem * 1024
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fileReader?.close()
                    meminfoReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return -1
        }
    }
}
