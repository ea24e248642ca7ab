/*
 * When its onCreate hook runs, initialises SystemMsgManager first and then registers the shared
 * message fetcher under the "systemMessage" name.
 */
package com.syroria.app.business.systemMsg

import android.app.Application
import com.syroria.app.business.systemMsg.manager.SystemMsgManager
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.service.ServiceRegistry

class SystemMsgApplication : AppLifecycle{
    override fun onCreate(app: Application) {
        SystemMsgManager.init()
        ServiceRegistry.register("systemMessage", MessageServiceFetcher.instance)
    }
}
