package com.syroria.app.business.systemMsg.manager

import app.gamedetail.UnreadCallback
import app.gamedetail.UnreadService

/**
 * The "systemMessage" service: other modules follow and change the unread state of the system
 * messages through it.
 */
class SystemMessageChangeAdapter : UnreadService {

    override fun addUnreadListener(unreadListener: UnreadCallback) {
        SystemMessageChangeManager.getInstance().addUnreadListener(unreadListener)
    }

    override fun notifyChange(isRead: Boolean) {
        SystemMessageChangeManager.getInstance().notifyChange(isRead)
    }
}
