/*
 * Hooks push setup into the application lifecycle, where onCreate calls init, which runs
 * PushStarter.init.
 */
package com.syroria.module_push

import android.app.Application
import com.syroria.lib_utils.utils.core.AppLifecycle

class PushApplication : AppLifecycle {

    /**
     * Adds nothing beyond AppLifecycle's default attachBaseContext.
     */
    override fun attachBaseContext(app: Application) {
        super.attachBaseContext(app)
    }

    fun init(application: Application) {
        PushStarter.init()
    }

    override fun onCreate(app: Application) {
        init(app)
    }
}
