package playtime

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.gamedetail.PlayTimeListener
import app.gamedetail.PlayTimeManager
import com.syroria.lib_multiProcess.PlayGameService
import com.syroria.lib_multiProcess.service.RemoteService
import timber.log.Timber

/**
 * Builds the PlayTimeManager used outside the main process: it binds RemoteService (main process)
 * with the intent type naming PlayTimeManager and forwards startPlay/endPlay over the
 * PlayGameService binder. Calls made before the binding is up are queued and sent once connected;
 * a lost binding is bound again on the next call. One binding is shared by every proxy of the
 * process, since the registry asks the fetcher again on each lookup.
 *
 * Only start and end of play cross the process boundary; totals, session times, listeners and
 * fetching belong to the main process manager, so here they report nothing.
 */
class PlayTimeProxyFactory(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    val wrapperProxy: PlayTimeManager = object : PlayTimeManager {
        override val totalPlayGameTime: Long
            get() = 0L

        override fun addPlayGameTimeListener(listener: PlayTimeListener): PlayTimeManager {
            return this
        }

        override fun getSessionPlayGameTime(packageName: String): Long {
            return 0L
        }

        override fun clearSessionPlayGameTime(packageName: String) {
        }

        override fun startPlay(packageName: String, source: String, startTime: Long, firstPlay: Boolean) {
            call(appContext) { it.startPlay(packageName, source, startTime, firstPlay) }
        }

        override fun endPlay(packageName: String, source: String, endTime: Long, duration: Long) {
            call(appContext) { it.endPlay(packageName, source, endTime, duration) }
        }

        override fun fetchPlayGame() {
        }
    }

    private companion object {
        private val lock = Any()

        private var remote: PlayGameService? = null

        private var binding = false

        private val pending = mutableListOf<(PlayGameService) -> Unit>()

        private val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val calls: List<(PlayGameService) -> Unit>
                val playGame = PlayGameService.PlayGameServiceStub.asInterface(service)
                synchronized(lock) {
                    binding = false
                    remote = playGame
                    calls = ArrayList(pending)
                    pending.clear()
                }
                if (playGame != null) {
                    calls.forEach { send(playGame, it) }
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                synchronized(lock) {
                    remote = null
                    binding = false
                }
            }
        }

        fun call(context: Context, action: (PlayGameService) -> Unit) {
            val current: PlayGameService?
            synchronized(lock) {
                current = remote
                if (current == null) {
                    pending.add(action)
                    if (!binding) {
                        binding = bind(context)
                    }
                }
            }
            if (current != null) {
                send(current, action)
            }
        }

        fun send(service: PlayGameService, action: (PlayGameService) -> Unit) {
            try {
                action(service)
            } catch (e: RemoteException) {
                Timber.e(e)
                synchronized(lock) {
                    if (remote === service) {
                        remote = null
                    }
                }
            }
        }

        fun bind(context: Context): Boolean {
            val intent = Intent(context, RemoteService::class.java)
            // RemoteService picks the binder by the intent type.
            intent.type = PlayTimeManager::class.java.name
            return try {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } catch (e: Throwable) {
                Timber.e(e)
                false
            }
        }
    }
}
