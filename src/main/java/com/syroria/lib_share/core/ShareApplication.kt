/*
 * Registers the shared share-service fetcher with ServiceRegistry under the key "share" when the
 * application is created.
 */
package com.syroria.lib_share.core

import android.app.Application
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.framework.service.ServiceRegistry

class ShareApplication : AppLifecycle {
    /**
     * Only delegates to the default lifecycle hook.
     */
    override fun attachBaseContext(app: Application) {
        super.attachBaseContext(app)
    }

    fun init() {
        ServiceRegistry.register(
            "share", ShareServiceFetcher.instance
        )
    }

    override fun onCreate(app: Application) {
        init()
    }
}
