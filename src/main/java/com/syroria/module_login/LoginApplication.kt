/*
 * Acts both as an Application and as an AppLifecycle hook. As an Application, onCreate starts
 * statistics and network lifecycles and then runs init. Through the hook, onCreate(app) runs only
 * init. init sets up the login SDKs and user data, then registers the "login" service.
 */
package com.syroria.module_login

import android.app.Application
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_network.core.NetworkAppLifecycle
import com.syroria.lib_statistics.core.StatAppLifecycle
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.syroria.module_login.business.LoginManager
import com.syroria.module_login.business.LoginManager2
import com.syroria.module_login.business.UserManager
import com.framework.service.ServiceRegistry
import timber.log.Timber

class LoginApplication : BaseApplication(), AppLifecycle {
    override fun attachBaseContext(app: Application) {
        // Calls the AppLifecycle interface's version explicitly.
        super<AppLifecycle>.attachBaseContext(app)
    }

    override fun onCreate() {
        super.onCreate()
        StatAppLifecycle().onCreate(this)
        NetworkAppLifecycle().onCreate(this)
        init(this)

    }

    override fun onCreate(app: Application) {
        init(app)
    }

    /**
     * The service is registered last, after the managers have been initialized.
     */
    fun init(application: Application) {
        LoginManager.instance.initNoPassSdk(application)
        LoginManager2.getInstance().initYXH()
        UserManager.instance.initUserData()
        Timber.i("register service %s ", "login")
        ServiceRegistry.register("login", LoginServiceFetcher)
    }

}
