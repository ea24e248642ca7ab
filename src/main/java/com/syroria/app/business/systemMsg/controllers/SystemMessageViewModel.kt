/*
 * Backs the message list with SystemMessageRepository and persists read state.
 */
package com.syroria.app.business.systemMsg.controllers

import app.gamedetail.SystemMessage
import com.syroria.lib_database.business.AppDataBase
import com.syroria.lib_support.paging.db.DBPagingViewModel
import com.syroria.lib_utils.utils.ThreadUtils

class SystemMessageViewModel : DBPagingViewModel<SystemMessageRepository>() {
    override var dataRepository: SystemMessageRepository = SystemMessageRepository()

    fun setRead(data: SystemMessage) {
        // The in-memory flag changes at once; the database write runs later on an IO thread and is
        // not awaited.
        data.read = true
        ThreadUtils.runIOThread(Runnable {
            AppDataBase.getInstance().messageDao().update(data)
        })
    }
}
