package com.syroria.app.business.feedback.manager

import android.os.Handler
import android.os.Looper
import app.gamedetail.UnreadListener

/**
 * Keeps whether the feedback conversation has an unread reply and tells the registered listeners
 * (the open feedback page, the "me" tab) when that changes.
 */
class FeedbackManager private constructor() {

    companion object {
        private val sInstance: FeedbackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FeedbackManager() }

        @JvmStatic
        fun getInstance(): FeedbackManager = sInstance
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<UnreadListener>()

    /**
     * True while there is no unread reply.
     */
    @Volatile
    var isRead: Boolean = true
        private set

    @Synchronized
    fun addListener(listener: UnreadListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    fun removeListener(listener: UnreadListener) {
        listeners.remove(listener)
    }

    /**
     * @param isRead false when a new reply arrived, true when the user has seen the conversation
     */
    fun notifyChange(isRead: Boolean) {
        this.isRead = isRead
        val snapshot = synchronized(this) { ArrayList(listeners) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            snapshot.forEach { it.change(isRead) }
        } else {
            mainHandler.post { snapshot.forEach { it.change(isRead) } }
        }
    }
}
