package com.syroria.app.business.systemMsg.manager

import app.gamedetail.SystemMessage
import app.gamedetail.loadDataSync
import com.framework.net.ILoadPageEventListener
import com.framework.providers.NetworkDataProvider
import com.framework.utils.JSONUtils
import com.syroria.lib_database.business.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches the system messages newer than lastId and stores them in the local database; new ones
 * mark the message list unread.
 */
class SystemMessageDataProvider : NetworkDataProvider() {

    /**
     * Unset (null) sends no lastId, so the server answers with its newest messages.
     */
    private var lastId: Long? = null

    private val messages = ArrayList<SystemMessage>()

    fun setLastId(lastId: Long) {
        this.lastId = lastId
    }

    suspend fun request() {
        if (!loadDataSync()) {
            return
        }
        if (messages.isEmpty()) {
            return
        }
        val inserted = withContext(Dispatchers.IO) {
            try {
                AppDataBase.getInstance().messageDao().insertAll(messages).count { it != -1L }
            } catch (e: Throwable) {
                e.printStackTrace()
                0
            }
        }
        if (inserted > 0) {
            SystemMessageChangeManager.getInstance().notifyChange(false)
        }
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        lastId?.let { params?.put("lastId", it) }
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/general/v1.0/system-message.html", 1, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        val list = JSONUtils.getJSONArray("list", content)
        for (i in 0 until list.length()) {
            val message = SystemMessage()
            message.parse(JSONUtils.getJSONObject(i, list))
            if (!message.isEmpty()) {
                messages.add(message)
            }
        }
    }

    override fun isEmpty(): Boolean {
        return messages.isEmpty()
    }

    override fun clearAllData() {
        messages.clear()
    }

    override fun getApiType(): Int {
        return 4
    }
}
