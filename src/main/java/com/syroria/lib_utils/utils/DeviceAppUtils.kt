/*
 * Static helpers that read device facts from Locale and Build. They also hand APK install, package
 * uninstall and app launch to the system through intents, and check whether a package is
 * installed. No method keeps state. The intent-based methods need a Context and start an activity
 * on it.
 */
package com.syroria.lib_utils.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import java.io.File
import java.util.Locale

class DeviceAppUtils{

    companion object {
        /**
         * 得到手机系统语言
         */
        fun getSystemLanguage(): String? {
            var locale = Locale.getDefault()   // 系统语言
            // Returns only the lowercase language code of the default locale, such as "zh",
            // without the country part.
            return locale.language
        }

        /**
         * 得到手机系统可使用语言
         */
        fun getSystemLanguageList(): Array<out Locale>? {
            return Locale.getAvailableLocales()
        }

        /**
         * 得到手机的系统版本
         */
        fun getSystemVersion(): String? {
            return Build.VERSION.RELEASE
        }

        /**
         * 得到手机的型号
         */
        fun getSystemModel(): String? {
            return Build.MODEL
        }

        /**
         * 得到手机的厂商
         */
        fun getDeviceBrand(): String? {
            return Build.BRAND
        }

        /**
         * 安装游戏
         */
        fun installGameInSystem(path: String, context: Context) {
            val mApkFile = File(path)
            // A missing or zero-length file makes the call return silently, so the caller gets no
            // sign that the installer was not shown.
            if (!mApkFile.exists() || mApkFile.length() == 0L) {
                return
            }

            var intent: Intent = Intent(Intent.ACTION_VIEW)
            // The new-task flag lets this start from a context that is not an activity, such as
            // the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // 判断版本在7.0以上
            if (Build.VERSION.SDK_INT >= 24) {
                // 临时添加读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // 生成content://uri

                // 此处应换成与清单文件中相同的字符串
                var contentUri = FileProvider.getUriForFile(context, "com.syroria.app.download.DownloadFileProvider", mApkFile)
                // From API 24 on, a file URI handed to another app is rejected, so the file is
                // passed as a FileProvider content URI with temporary read permission.
                // getUriForFile throws if the file lies outside the provider's configured paths.
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                // Below API 24 the installer is given a plain file URI.
                intent.setDataAndType(Uri.fromFile(mApkFile),
                        "application/vnd.android.package-archive")
            }
            context.startActivity(intent)
        }

        /**
         * 卸载游戏
         */
        fun uninstallGameInSystem(packageName: String, context: Context) {
            val intent = Intent()
            intent.action = Intent.ACTION_DELETE
            // The package: URI names the app for the system uninstall screen. No check is made
            // that the package exists.
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
        }

        /**
         * 打开指定游戏
         */
        fun openOtherApp(packageName: String, context: Context) {
            try {
                // Throws NameNotFoundException for a package that is not installed. The empty
                // catch below swallows it, so the call does nothing.
                val info = context.packageManager.getPackageInfo(packageName, 0)
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setPackage(info.packageName)

                // Queries only the launcher activities declared by that one package.
                val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
                val riterator = resolveInfos.iterator()

                // On an empty list, next() throws when the package has no launcher activity, and
                // that also ends in the empty catch. Only the first match is started.
                val resolveinfo = riterator.next()
                if (resolveinfo != null) {
                    val pkgName = resolveinfo.activityInfo.packageName
                    val className = resolveinfo.activityInfo.name
                    val newIntent = Intent(Intent.ACTION_MAIN)
                    newIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val componet = ComponentName(pkgName, className)
                    newIntent.setComponent(componet)
                    context.startActivity(newIntent)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * 查看指定游戏是否安装
         */
        fun isAvailable(packageName: String, context: Context): Boolean {
            var packageManager = context.packageManager
            // 获取所有已安装程序的包信息
            var installedPackages: MutableList<PackageInfo>? = null
            try {
                // Any failure of the package query is reported as not installed.
                installedPackages = packageManager.getInstalledPackages(0)
            }catch (e: Exception){
                return false
            }
            var packages: MutableList<String> = ArrayList()
            if (installedPackages != null) {
                for (i in installedPackages.indices) {
                    val name = installedPackages[i].packageName
                    packages.add(name)
                }
            }
            // Linear search over every installed package name. Only an exact, case-sensitive match
            // returns true.
            return packages.contains(packageName)
        }
    }

}
