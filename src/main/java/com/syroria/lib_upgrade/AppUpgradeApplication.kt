/*
 * Registers UpgradeServiceFetcher.FETCHER with ServiceRegistry under the "appUpgrade" key. This
 * happens from the Application onCreate and also from the AppLifecycle onCreate(app) callback;
 * both paths reach init.
 */
package com.syroria.lib_upgrade

import android.app.Application
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.service.ServiceRegistry

class AppUpgradeApplication : BaseApplication(), AppLifecycle {

    override fun attachBaseContext(app: Application) {
        // Delegates to the AppLifecycle default of attachBaseContext, not to the BaseApplication
        // chain.
        super<AppLifecycle>.attachBaseContext(app)
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
    }

    fun init(application: Application) {

        ServiceRegistry.register("appUpgrade", UpgradeServiceFetcher.FETCHER)
    }

    override fun onCreate(app: Application) {
        init(app)
    }

}
