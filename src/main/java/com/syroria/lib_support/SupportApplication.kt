/*
 * Application lifecycle hook that, on create, initializes the statistics lifecycle callbacks and
 * registers a receiver for the push notification action.
 */
package com.syroria.lib_support

import android.app.Application
import android.content.IntentFilter
import com.syroria.lib_support.receiver.NotificationReceiver
import com.syroria.lib_utils.utils.core.AppLifecycle
import app.gamedetail.StatisticsLifecycleCallbacks

class SupportApplication : AppLifecycle {
    override fun attachBaseContext(app: Application) {
        super.attachBaseContext(app)
    }

    override fun onCreate(app: Application) {
        StatisticsLifecycleCallbacks.init(app)
        registerNotifyClickReceiver(app)
    }

    private fun registerNotifyClickReceiver(app: Application) {
        val filter = IntentFilter()
        filter.addAction("intent.action.push_notification")
        try {
            // A SecurityException from registration is printed and swallowed, so startup continues
            // without the receiver.
            app.registerReceiver(NotificationReceiver(), filter)
        } catch (ex: SecurityException) {
            ex.printStackTrace()
        }
    }
}
