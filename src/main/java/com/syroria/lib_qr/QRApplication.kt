/*
 * Runs as a standalone Application through onCreate() or as a hosted AppLifecycle module through
 * onCreate(app). Both paths end in the same init call.
 */
package com.syroria.lib_qr

import android.app.Application

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.core.AppLifecycle

class QRApplication : BaseApplication(),AppLifecycle {
    override fun attachBaseContext(app: Application) {
        super<AppLifecycle>.attachBaseContext(app)
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
    }
    
    override fun onCreate(app: Application) {
        init(app)
    }

    fun init(app: Application) {

    }
}
