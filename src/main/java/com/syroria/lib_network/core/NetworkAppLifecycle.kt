/*
 * Configures networking when the application is created, in a fixed order: it picks the server
 * line, registers the app swapper and the 401 dispatcher, listens for connectivity changes, and
 * then passes the user agent and environment name to MobileAnalytics. The line starts from the
 * API_KIND manifest value. Develop mode may override it from ModuleInitializer settings; otherwise
 * it is forced to online. The swapper must be registered before the user-agent lookup, which reads
 * the HTTP agent back from the swapper singleton.
 */
package com.syroria.lib_network.core

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Log
import cn.m4399.analy.api.MobileAnalytics
import com.syroria.lib_network.NetworkConfig
import com.syroria.lib_network.receiver.AppReceiver
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.providers.NetworkDataProvider
import com.framework.swapper.ApplicationSwapper

class NetworkAppLifecycle : AppLifecycle {
    override fun attachBaseContext(app: Application) {
        super.attachBaseContext(app)
    }

    override fun onCreate(app: Application) {
        val apiKind = getApiKind(app)
        // current_net: 0 = online, 1 = test, 2 = ot
        if (apiKind != null) {
            // An unrecognised or absent API_KIND leaves current_net at its existing value.
            when (apiKind) {
                "ot" -> NetworkConfig.current_net = 2
                "online" -> NetworkConfig.current_net = 0
                "test" -> NetworkConfig.current_net = 1
            }
        }
        if (AppConfig.isDevelopMode) {
            NetworkConfig.current_net =
                ModuleInitializer.getInt("line_config", NetworkConfig.current_net)
            NetworkConfig.open_http =
                ModuleInitializer.getBoolean("http_model_config", NetworkConfig.open_http)
            // Both online (0) and ot (2) count as online; for example, a stored line_config of 1
            // makes isOnline false.
            AppConfig.isOnline = NetworkConfig.current_net == 0 || 2 == NetworkConfig.current_net
        } else {
            NetworkConfig.current_net = 0
            AppConfig.isOnline = true
        }

        ApplicationSwapper.getInstance().register(AppSwapper(app))
        NetworkDataProvider.configDispatch(LoginDispatcher())

        registerAppReceiver(app)

        MobileAnalytics.setUserAgent(ApplicationSwapper.getInstance().httpAgent.httpRequestAgent)

        // Any value other than 0 or 2 reports "test" to analytics.
        if (NetworkConfig.current_net == 0) {
            MobileAnalytics.setAppEnv("online")
        } else if (NetworkConfig.current_net == 2) {
            MobileAnalytics.setAppEnv("ot")
        } else {
            MobileAnalytics.setAppEnv("test")
        }

    }

    private fun getApiKind(cxt: Context): String? {
        var channel: String? = null
        try {
            val appInfo = cxt.packageManager
                .getApplicationInfo(cxt.packageName,
                    PackageManager.GET_META_DATA)
            val bundle = appInfo.metaData
            // A manifest without API_KIND gives null here, which leaves the line unchanged.
            channel = bundle.getString("API_KIND")
            Log.i("Network", "api kind value:$channel")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return channel
    }

    private fun registerAppReceiver(app: Application) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        try {
            // A SecurityException is printed and swallowed, so startup continues without the
            // connectivity receiver.
            app.registerReceiver(AppReceiver(), intentFilter)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

    }
}
