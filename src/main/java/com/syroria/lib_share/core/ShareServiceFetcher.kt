/*
 * Serves the share service: each getService call builds a new ShareManager, and the single shared
 * fetcher instance is what ShareApplication registers.
 */
package com.syroria.lib_share.core

import android.content.Context
import com.syroria.lib_share.ShareManager
import com.framework.service.fetcher.ServiceFetcher

internal class ShareServiceFetcher<T> : ServiceFetcher<Any> {
    override fun getService(context: Context?): Any {
        return createService(context)
    }

    fun createService(context: Context?): ShareManager {
        return ShareManager()
    }

    companion object {
        val instance: ShareServiceFetcher<*> = ShareServiceFetcher<Any>()
    }
}
