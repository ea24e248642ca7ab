/*
 * Application entry that, after the base setup, starts statistics and then network lifecycle
 * handling, in that order.
 */
package com.syroria.module_virtualApp

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_network.core.NetworkAppLifecycle
import com.syroria.lib_statistics.core.StatAppLifecycle

class Application : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        StatAppLifecycle().onCreate(this)
        NetworkAppLifecycle().onCreate(this)
    }
}
