package com.syroria.app.business.feedback.manager

import app.gamedetail.UnreadCallback
import app.gamedetail.UnreadListener
import app.gamedetail.UnreadService

/**
 * The "feedback" service: other modules follow and change the feedback unread state through it.
 */
class FeedbackUnreadBridge : UnreadService {

    override fun addUnreadListener(unreadListener: UnreadCallback) {
        FeedbackManager.getInstance().addListener(CallbackListener(unreadListener))
    }

    override fun notifyChange(isRead: Boolean) {
        FeedbackManager.getInstance().notifyChange(isRead)
    }

    /**
     * Equal for the same callback, so adding one callback twice registers it once.
     */
    private data class CallbackListener(val callback: UnreadCallback) : UnreadListener {
        override fun change(isRead: Boolean) {
            callback.change(isRead)
        }

        override fun tag(): String {
            return callback.tag()
        }
    }
}
