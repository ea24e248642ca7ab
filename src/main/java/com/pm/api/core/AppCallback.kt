package com.pm.api.core

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent

/**
 * Per-package and per-process lifecycle hooks. Every argument is nullable, so implementations must
 * handle null.
 */
interface AppCallback {


    /**
     * Called before application create.
     */
    fun beforeApplicationCreate(packageName: String?, processName: String?, application: Application?)


    /**
     * Called after application create.
     */
    fun afterApplicationCreate(packageName: String?, processName: String?, application: Application?)


    /**
     * Called before app launch.
     */
    fun beforeStartApplication(packageName: String?, processName: String?, context: Context?)

    /**
     * Guest component events forwarded by the engine; empty unless an implementation needs them.
     */
    fun onXActivityCreate(activity: Activity?) {}
    fun onXActivityStart(activity: Activity?) {}
    fun onXActivityResume(activity: Activity?) {}
    fun onXActivityPause(activity: Activity?) {}
    fun onXActivityStop(activity: Activity?) {}
    fun onXActivityDestroy(activity: Activity?) {}
    fun onXServiceCreate(service: Service?) {}
    fun onXServiceStart(service: Service?, intent: Intent?, i: Int) {}
    fun onXServiceDestroy(service: Service?) {}
}
