/*
 * Supplies the message service through one shared fetcher whose getService builds a new
 * SystemMessageChangeAdapter on every call, returned as Any to fit ServiceFetcher<Any>.
 */
package com.syroria.app.business.systemMsg

import android.content.Context
import com.syroria.app.business.systemMsg.manager.SystemMessageChangeAdapter
import com.framework.service.fetcher.ServiceFetcher

class MessageServiceFetcher private constructor() : ServiceFetcher<Any> {

    override fun getService(context: Context): Any {
        return createService(context)
    }

    fun createService(context: Context): SystemMessageChangeAdapter {
        return SystemMessageChangeAdapter()
    }

    companion object {
        val instance = MessageServiceFetcher()
    }
}
