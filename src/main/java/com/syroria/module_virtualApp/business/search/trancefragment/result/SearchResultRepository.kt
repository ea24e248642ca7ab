/*
 * Sets up paging for search results and holds one SearchResultPager. That pager serves as the
 * network data provider and also holds the query name and the list size. Each page loads 20 items,
 * and so does the first load. Prefetching starts 30 items before the end of the list, and
 * placeholders are turned off.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.result

import android.arch.paging.PagedList
import app.gamedetail.SearchResultPager
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingRepository

class SearchResultRepository : NetworkPagingRepository<PagingItem>() {
    companion object {
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 30
        private const val ENABLE_PLACEHOLDERS = false
    }

    /**
     * Built on first access. After that, setRequestName, getListSize and
     * getNetworkPagingDataProvider all use this one pager.
     */
    private val providerLazy: Lazy<SearchResultPager> = lazy {
        SearchResultPager()
    }

    override fun getNetworkPagingDataProvider(): NetworkPagingProvider<PagingItem> {
        return searchResultProvider
    }

    override fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .build()
    }

    fun setRequestName(string: String) {
        searchResultProvider.setRequestName(string)
    }

    fun getListSize(): Int {
        return searchResultProvider.listSize
    }


    /**
     * Every read goes through the lazy, so it returns the same instance each time.
     */
    private val searchResultProvider: SearchResultPager
        get() = providerLazy.value

}
