package com.syroria.lib_utils.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Version name and code of the installed app, read from the package manager.
 */
object AppInfoUtils {

    private fun getPackageInfo(context: Context?): PackageInfo? {
        if (context == null) {
            return null
        }
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns "" when the context is null or the package can't be read.
     */
    fun getAppVersionName(context: Context?): String {
        return getPackageInfo(context)?.versionName ?: ""
    }

    /**
     * Returns 0 when the context is null or the package can't be read.
     */
    @Suppress("DEPRECATION")
    fun getAppVersionCode(context: Context?): Int {
        return getPackageInfo(context)?.versionCode ?: 0
    }
}
