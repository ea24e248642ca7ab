/*
 * Lets other processes reach play-time tracking by binding. onBind chooses a binder from the
 * intent's type string. PlayGameStub forwards each startPlay and endPlay call to the
 * PlayTimeManager that ServiceRegistry returns for "playGame". startService in the companion
 * launches it, and on SDK 24 and below onStartCommand also starts InnerService.
 */
package com.syroria.lib_multiProcess.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.gamedetail.PlayTimeManager
import com.syroria.lib_multiProcess.PlayGameService
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.service.ServiceRegistry
import timber.log.Timber

class RemoteService : Service() {
    override fun onBind(intent: Intent): IBinder {
        // The intent's type field carries the requested service name. A null type fails with
        // IllegalArgumentException from requireNotNull.
        val serviceName = intent.type
        requireNotNull(serviceName) { "serviceName==null" }
        Timber.i("RemoteService onBind %s , type: %s", intent, serviceName)
        when {
            // A suffix match accepts a fully qualified type, e.g.
            // "app.gamedetail.PlayTimeManager". Any other name throws.
            serviceName.endsWith(PlayTimeManager::class.java.simpleName) -> {
                Timber.i("return AdService.Stub")
                return PlayGameStub()
            }

            else -> throw IllegalArgumentException("Unregistered service type $serviceName")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only on SDK 24 and below: the service goes to the foreground with notificationId 1, then
        // starts InnerService.
        if (Build.VERSION.SDK_INT <= 24) {
            startForeground(notificationId, Notification())
            startService(Intent(this, InnerService::class.java))
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    internal class PlayGameStub :
        PlayGameService.PlayGameServiceStub() {
        override fun startPlay(packageName: String, source: String, startTime: Long, firstPlay: Boolean) {
            val app = ApplicationProvider.get().application
            // The key must match the one registered in MultiProcessApplication. A null lookup
            // fails on the !! below.
            val manager = ServiceRegistry.get(app, "playGame") as PlayTimeManager?
            manager!!.startPlay(packageName, source, startTime, firstPlay)
        }

        override fun endPlay(packageName: String, source: String, endTime: Long, duration: Long) {
            val app = ApplicationProvider.get().application
            val manager = ServiceRegistry.get(app, "playGame") as PlayTimeManager?
            manager!!.endPlay(packageName, source, endTime, duration)
        }
    }


    companion object {
        private const val TAG = "RemoteService"
        private const val notificationId = 1

        fun startService(context: Context) {
            val intent = Intent(context, RemoteService::class.java)
            try {
                // Any Throwable from starting the service is logged, not rethrown.
                context.startService(intent)
            } catch (e: Throwable) {
                Timber.e(e.toString())
            }
        }
    }

    class InnerService : Service() {
        override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
            // Uses the same id 1 as RemoteService, then removes its own foreground state and stops
            // itself at once.
            startForeground(1, Notification())
            stopForeground(true)
            stopSelf()
            Log.w(TAG, "InnerService stopSelf")
            return super.onStartCommand(intent, flags, startId)
        }

        override fun onBind(intent: Intent): IBinder? {
            return null
        }
    }
}
