/*
 * Starts push support when the application is created. It first checks the Getui services and
 * starts them if needed, then registers PushServiceFetcher under "push", and finally sends the
 * stored Getui client id for binding.
 */
package com.syroria.lib_push

import android.app.Application
import com.syroria.lib_push.manager.PushManager2
import com.syroria.lib_push.manager.PushServiceChecker
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.service.ServiceRegistry

class PushApplication : AppLifecycle {

    override fun attachBaseContext(app: Application) {
        super.attachBaseContext(app)
    }

    private fun init(application: Application) {

        PushServiceChecker.checkPushService()
        ServiceRegistry.register("push",PushServiceFetcher)

        PushManager2.instance.bindPushId()
    }

    override fun onCreate(app: Application) {
        init(app)
    }
}
