/*
 * Handles install and uninstall requests through VirtualCore.f and keeps a list of live
 * activities. The init block registers an AppCallback. Once an application is created, that
 * callback adds each of its activities to activities on create and drops it on destroy.
 * isInstall2System turns the intent's URI into a file path with resolveUriPath. For content URIs,
 * that reaches a provider's mStrategy object and its getFileForUri method by reflection and caches
 * both. onRequestInstall finishes the tracked activities and offers the APK to
 * AppManagerHelper.startInstalling, using the engine's own install and launch only when that
 * returns false.
 */
package com.pm.api.delegate

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.lody.virtual.client.NativeEngine
import com.lody.virtual.client.core.VirtualCore
import com.lody.virtual.remote.InstallOptions
import com.lody.virtual.remote.InstallResult
import com.pm.api.AppManagerHelper
import com.pm.api.core.AppCallback
import com.pm.api.ext.fieldCache
import com.pm.api.ext.getDeclaredField
import com.pm.api.ext.getField
import com.pm.api.ext.getFileForUriM
import com.pm.api.ext.log
import app.gamedetail.AppLauncher
import app.gamedetail.ProviderInternals
import java.io.File
import java.lang.reflect.Field

class MyAppRequestListener(private val application: Application) : VirtualCore.f {
    /**
     * Filled and emptied only by the lifecycle callbacks below; onRequestInstall reads it to
     * finish every tracked activity.
     */
    val activities = mutableListOf<Activity>()

    init {
        AppManagerHelper.INSTANCE.registerAppCallback(object : AppCallback {
            override fun beforeApplicationCreate(packageName: String?, processName: String?, application: Application?) {

            }

            override fun beforeStartApplication(packageName: String?, processName: String?, context: Context?) {

            }

            override fun afterApplicationCreate(packageName: String?, processName: String?, application: Application?) {
                // With a null application nothing is registered, and none of its activities are
                // tracked.
                application ?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityPaused(activity: Activity) {

                    }

                    override fun onActivityStarted(activity: Activity) {

                    }

                    override fun onActivityDestroyed(activity: Activity) {
                        activities.remove(activity)
                    }

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                    }

                    override fun onActivityStopped(activity: Activity) {

                    }

                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        activities.add(activity)
                    }

                    override fun onActivityResumed(activity: Activity) {
                    }
                })
            }
        })
    }

    /**
     * Returns an empty string for any scheme other than file or content, for a content authority
     * with no matching record, or when the provider's mStrategy is null.
     */
    private fun resolveUriPath(uri: Uri): String {
        val scheme = uri.scheme
        if (SCHEME_FILE == scheme) {
            return NativeEngine.getRedirectedPath(File(uri.path).absolutePath)
        } else if (SCHEME_CONTENT == scheme) {
            val authority = uri.authority

            // Each map key's authority is read through providerInfoFields and each value's local
            // provider through clientRecordFields; the first entry whose authority equals the
            // URI's is used.
            val mProviderMap: Map<*, *> = ProviderInternals.mProviderMap[VirtualCore.O()]
             for (e in mProviderMap.entries) {
                val key = e.key
                val value = e.value

                val clientInfo = ProviderInternals.providerInfoFields.authority[key]
                if (clientInfo == authority) {
                    val localProvider: ContentProvider = ProviderInternals.clientRecordFields.mLocalProvider[value]

                    val tName = "mStrategy"
                    var clazz: Class<*>? = localProvider::class.java
                    while (clazz != null) {
                        // The key mixes the class and field-name hashes. The name check discards a
                        // cached Field stored under the same key for another name, and a miss runs
                        // the four lookups below.
                        val fKey = clazz.hashCode() xor tName.hashCode()
                        var field: Field? = fieldCache[fKey]
                        if (field == null || tName != field.name) {
                            // try to get field with getDeclaredField, if failed, try getField
                            try {
                                field = clazz.getDeclaredField(tName)
                            } catch (e: NoSuchFieldException) {
                                // ignore, we'll try some other ways later
                            }

                            if (field == null) {
                                try {
                                    field = clazz.getField(tName)
                                } catch (e: NoSuchFieldException) {
                                    // ignore, we'll try some other ways later
                                }

                            }

                            // try getField through reflection
                            if (field == null) {
                                try {
                                    field = getField.invoke(clazz, tName) as Field?
                                } catch (e: Exception) {
                                    // ignore, we'll try some other ways later
                                }

                            }

                            // try getDeclaredField through reflection
                            if (field == null) {
                                try {
                                    field = getDeclaredField.invoke(clazz, tName) as Field?
                                } catch (e: Exception) {
                                }

                            }

                            // go to the parent class
                            @Suppress("RedundantIf")
                            if (field == null) {
                                // Reached only when this class neither declares nor exposes
                                // mStrategy. The search moves one level up; once clazz is null the
                                // loop ends and the exception below is thrown.
                                clazz = clazz.superclass
                                continue
                            }

                            if (!field.isAccessible) {
                                field.isAccessible = true
                            }
                            fieldCache[fKey] = field
                        }
                        val mStrategy = field!!.get(localProvider) ?: return ""

                        // getFileForUriM is shared outside this class, so it is searched for only
                        // while still null and then reused for every later mStrategy object.
                        if (getFileForUriM == null) {
                            var fileClazz: Class<*>? = mStrategy::class.java
                            while (fileClazz != null) {
                                if (getFileForUriM != null) {
                                    break
                                }

                                try {
                                    // getMethod sees only public methods; when it throws, the loop
                                    // retries on the superclass.
                                    getFileForUriM = fileClazz.getMethod("getFileForUri", Uri::class.java)

                                    if (!getFileForUriM!!.isAccessible) {
                                        getFileForUriM!!.isAccessible = true
                                    }
                                } catch (e: Exception) {
                                    fileClazz = fileClazz.superclass as Class<*>
                                }
                            }

                            val currentThread = Thread.currentThread()
                            currentThread.stackTrace
                        }

                        // The returned File's absolute path is what isInstall2System treats as the
                        // APK location.
                        val invoke = getFileForUriM?.invoke(mStrategy, uri)
                        val invoke1 = invoke as File
                        return invoke1.absolutePath
                    }

                    // Reached only after the class walk finds mStrategy nowhere in the local
                    // provider's hierarchy.
                    throw NoSuchFieldException("Field " + tName + " not found in "
                            + clazz
                            + " and super class")
                }
            }
        }

        return ""
    }

    /**
     * Returns true, leaving the intent untouched, only when virtualCore.B() is true and
     * virtualCore.e is false for the archive's package. If both are true, the data is rewritten to
     * a file URI of the resolved path and false is returned. An unparsable archive gives an empty
     * package name, which is passed to e as it is.
     */
    override fun isInstall2System(intent: Intent): Boolean {
        val virtualCore: VirtualCore = VirtualCore.K()
        if (virtualCore.B()) {
            val path = resolveUriPath(intent.data!!)
            val packageArchiveInfo = application.packageManager.getPackageArchiveInfo(path, 0)
            val pkg: String = packageArchiveInfo?.packageName ?: ""
            if (!virtualCore.e(pkg)) {
                return true
            }
            intent.data = Uri.fromFile(File(path))
        }
        return false
    }

    override fun onRequestInstall(path: String) {
        log("Start installing: $path")
        val installOptions = InstallOptions.a(false)
        val virtualCore: VirtualCore = VirtualCore.K()
        // The !! makes a path that getPackageArchiveInfo cannot parse throw before anything else
        // happens.
        val packageArchiveInfo = application.packageManager.getPackageArchiveInfo(path, 0)!!

        // When virtualCore.e is false for this package, nothing follows the log line.
        if (virtualCore.e(packageArchiveInfo.packageName)) {
            // Counting down keeps the remaining indices valid if a destroy callback removes an
            // entry while the loop runs.
            for (i in activities.size - 1 downTo 0) {
                activities[i].finishAndRemoveTask()
            }

            val startInstalling = AppManagerHelper.INSTANCE.startInstalling(virtualCore.c(), path, packageArchiveInfo.packageName, packageArchiveInfo.versionCode)
            if (!startInstalling) {
                // Runs only when startInstalling returns false. onFinish logs the outcome and,
                // when res.a is true, launches res.c through AppLauncher.
                virtualCore.a(path, installOptions, object : VirtualCore.g {
                    override fun onFinish(res: InstallResult) {
                        if (res.a) {
                            this@MyAppRequestListener.log("Install ${res.c} success.")

                            val result = AppLauncher.get()
                                    .launchApp(0, res.c)

                            this@MyAppRequestListener.log("launch app ${if (result) "success." else "fail." }")
                        } else {
                            this@MyAppRequestListener.log("Install ${res.c} fail, reason: ${res.d}")
                        }
                    }
                })
            }
        }
    }

    /**
     * Nothing is uninstalled here; the request is only reported in a short toast.
     */
    override fun onRequestUninstall(pkg: String) {
        Toast.makeText(application, "Intercept uninstall request: $pkg", Toast.LENGTH_SHORT)
                .show()
    }

    companion object {
        private const val SCHEME_FILE = "file"
        private const val SCHEME_CONTENT = "content"
    }
}
