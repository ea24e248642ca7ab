package com.pm.api.core

import android.app.Application
import android.content.Context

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
}
