/*
 * Hooks into app start-up. In the main process it starts RemoteService. In any other process it
 * registers a fetcher under "playGame", which gives a PlayTimeManager through
 * PlayTimeProxyFactory's proxy.
 */
package com.syroria.lib_multiProcess

import android.app.Application
import android.content.Context
import app.gamedetail.PlayTimeManager
import playtime.PlayTimeProxyFactory
import com.syroria.lib_multiProcess.service.RemoteService
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.service.ServiceRegistry
import com.framework.service.fetcher.MultiProcessFetcher

class MultiProcessApplication : AppLifecycle {
    override fun onCreate(app: Application) {
        if (AppConfig.isRunInMainProcess()) {
            RemoteService.startService(app)
        } else {
            ServiceRegistry.register("playGame", PlayGameFetcher())
        }
    }

    class PlayGameFetcher : MultiProcessFetcher<PlayTimeManager>() {

        override fun getRemote(context: Context): PlayTimeManager? {
                val fact = PlayTimeProxyFactory(context)
                return fact.wrapperProxy
        }

        /**
         * Returns null, so this fetcher offers no in-process PlayTimeManager.
         */
        override fun getLocal(context: Context): PlayTimeManager? {
            return null
        }
    }
}
