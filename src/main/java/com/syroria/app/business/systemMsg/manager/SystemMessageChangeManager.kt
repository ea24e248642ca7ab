package com.syroria.app.business.systemMsg.manager

import android.os.Handler
import android.os.Looper
import app.gamedetail.UnreadCallback
import com.framework.config.Config

/**
 * Keeps whether there are unread system messages (stored under ConfigKeys.SYSTEM_MSG_UNREAD) and
 * tells the registered callbacks when that changes.
 */
class SystemMessageChangeManager private constructor() {

    companion object {
        private val sInstance: SystemMessageChangeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SystemMessageChangeManager()
        }

        @JvmStatic
        fun getInstance(): SystemMessageChangeManager = sInstance
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<UnreadCallback>()

    @Synchronized
    fun addUnreadListener(callback: UnreadCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun isRead(): Boolean {
        val unread = Config.getValue<Boolean>(ConfigKeys.SYSTEM_MSG_UNREAD)
        return unread != true
    }

    /**
     * @param isRead false when new messages arrived, true when the message list was opened
     */
    fun notifyChange(isRead: Boolean) {
        Config.setValue(ConfigKeys.SYSTEM_MSG_UNREAD, !isRead)
        val snapshot = synchronized(this) { ArrayList(callbacks) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            snapshot.forEach { it.change(isRead) }
        } else {
            mainHandler.post { snapshot.forEach { it.change(isRead) } }
        }
    }
}
