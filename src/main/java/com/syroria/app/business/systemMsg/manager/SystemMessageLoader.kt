/*
 * Reads the highest stored message id on an IO thread and starts a SystemMessageDataProvider
 * request from an id derived from it. All of this runs in a coroutine on the main scope.
 */
package com.syroria.app.business.systemMsg.manager

import com.syroria.lib_database.business.AppDataBase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SystemMessageLoader : CoroutineScope {

    private val scope = MainScope()

    fun getData(changeUser: Boolean) {
        launch {
            var lastId: Long = 0
            withContext(Dispatchers.IO) {
                try {
                    lastId = AppDataBase.getInstance().messageDao().getLastId()
                } catch (e: Throwable) {
                    // A failed lookup is treated like an empty table.
                    lastId = 0L
                    e.printStackTrace()
                }
            }
            // No stored message maps to -1; a user change requests from 0
            if (lastId == 0L) {
                lastId = -1L
            } else if (changeUser) {
                lastId = 0L
            }
            // Example: a stored last id of 42 is sent as 0 after a user change and as 42
            // otherwise; an empty table or a failed lookup sends -1.
            val request = SystemMessageDataProvider()
            request.setLastId(lastId)
            request.request()
        }

    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
