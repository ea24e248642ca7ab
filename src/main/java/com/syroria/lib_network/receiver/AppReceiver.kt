package com.syroria.lib_network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.framework.manager.network.NetworkStatusManager

/**
 * Registered at runtime by NetworkAppLifecycle for connectivity changes; refreshes the framework's
 * network state and tells its listeners.
 */
class AppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            NetworkStatusManager.onNetworkChanged()
        }
    }
}
