/*
 * Serves search history providers to the service registry, which Application registers under
 * "search"; each getService call builds a new SearchHistoryProvider without using the context.
 */
package com.syroria.app

import android.content.Context
import com.syroria.module_virtualApp.business.search.SearchHistoryProvider
import com.framework.service.fetcher.ServiceFetcher

object SearchServiceFetcher : ServiceFetcher<SearchHistoryProvider> {
    override fun getService(context: Context) = createSearchService(context)
    fun createSearchService(context: Context) = SearchHistoryProvider()
}
