/*
 * Sets up Router when the application is created, and only in the main process. In develop mode,
 * logging and debug mode are turned on before Router.init is called.
 */
package com.syroria.lib_route.core

import android.app.Application

import app.gamedetail.Router
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.core.AppLifecycle

open class RouteAppLifecycle : AppLifecycle {
    companion object {
        const val TAG: String = "RouteAppLifecycle"
    }

    override fun attachBaseContext(app: Application) {
        super<AppLifecycle>.attachBaseContext(app)
    }

    override fun onCreate(app: Application) {
        //路由
        if (AppConfig.isRunInMainProcess) {
            if (AppConfig.isDevelopMode) {
                Router.openLog();     // 打印日志
                Router.openDebug();   // 开启调试模式
            }

            Router.init(app);


        }
    }
}
