/*
 * Builds a list of AppLifecycle observers from the app's manifest meta-data and passes the
 * application's attachBaseContext and onCreate calls on to each of them. attachBaseContext must
 * run first, because it creates the observers that onCreate later calls. onCreate then empties the
 * list and clears the shared INSTANCE.
 */
package com.syroria.lib_framework.lifecycle

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.syroria.lib_utils.utils.core.AppLifecycle

class ApplicationLifecycleRegistry : AppLifecycle {

    private val observer = mutableListOf<AppLifecycle>()

    companion object {
        var INSTANCE: ApplicationLifecycleRegistry? = ApplicationLifecycleRegistry()
    }

    override fun attachBaseContext(app: Application) {
        try {
            val applicationInfo = app.packageManager.getApplicationInfo (app.packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData?.keySet()
                ?.filter { it.startsWith("application.lifecycle.") }
                ?.forEach {
                    try {
                        // The meta-data value must be a String holding a class name with a public
                        // no-argument constructor. If the cast or the construction fails, that key
                        // is logged and skipped.
                        val className = applicationInfo.metaData.get(it) as String
                        observer.add(Class.forName(className).getConstructor().newInstance() as AppLifecycle)
                    } catch (e: Exception) {
                        Log.e("ApplicationLifecycle", "Cannot create lifecycle observer for $it", e)
                    }
                }
        }catch (e : Exception){
            // Failures while reading the manifest meta-data are ignored
        }
        observer.forEach { it.attachBaseContext(app) }
    }

    override fun onCreate(app: Application) {
        observer.forEach { it.onCreate(app) }
        // Once onCreate has run, the registry holds no observers.
        observer.clear()
        INSTANCE = null
    }
}
