/*
 * Serves the "push" service lookup by creating a new PushListenerImpl on every request.
 */
package com.syroria.lib_push

import android.content.Context
import com.syroria.lib_push.service.PushListenerImpl
import com.framework.service.fetcher.ServiceFetcher

internal object PushServiceFetcher : ServiceFetcher<Any> {
    override fun getService(context: Context): Any {
        return createPushService(context)
    }

    fun createPushService(context: Context) : PushListenerImpl{
        return PushListenerImpl()
    }

}
