/*
 * Startup hooks for an Application. attachBaseContext does nothing unless overridden.
 */
package com.syroria.lib_utils.utils.core

import android.app.Application

interface AppLifecycle {

    fun attachBaseContext(app: Application){}

    fun onCreate(app: Application)

}
