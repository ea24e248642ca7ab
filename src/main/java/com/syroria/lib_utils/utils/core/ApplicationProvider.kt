/*
 * Process-wide access point to the application, named services, foreground state and top activity.
 */
package com.syroria.lib_utils.utils.core

import android.app.Activity
import android.app.Application

interface ApplicationProvider {
    val application: Application
    fun <T> getService(name: String?): T
    val isForeGround: Boolean
    fun topActivity(): Activity?

    companion object {
        // Must be assigned before get() is called, or get() throws
        // UninitializedPropertyAccessException.
        lateinit var app: ApplicationProvider

        @Synchronized
        fun get(): ApplicationProvider {
            return app
        }
    }
}
