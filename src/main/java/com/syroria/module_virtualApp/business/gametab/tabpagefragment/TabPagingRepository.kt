/*
 * Configures paging for the tab game list and exposes one lazily created TabPagingDataProvider as
 * the repository's data source.
 */
package com.syroria.module_virtualApp.business.gametab.tabpagefragment

import android.arch.paging.PagedList
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingRepository

class TabPagingRepository : NetworkPagingRepository<PagingItem>() {

    companion object {

        private const val ENABLE_PLACEHOLDERS = false
        private const val PREFETCH_DISTANCE = 4
        const val PAGE_SIZE = 60
    }

    override fun getNetworkPagingDataProvider(): NetworkPagingProvider<PagingItem> {
        return dataProvider
    }

    /**
     * The initial load hint equals the page size, so the first request asks for 60 items like
     * later ones. Loading of the next page starts when 4 items from the end are reached, and with
     * placeholders off the list holds only loaded items.
     */
    override fun getPagedListConfig(): PagedList.Config {
        val builder = PagedList.Config.Builder().setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                .setInitialLoadSizeHint(PAGE_SIZE)
        return builder.build()
    }

    /**
     * Created once per repository, so callers that set loadTab on it configure the same provider
     * the paging code reads from.
     */
    val dataProvider: TabPagingDataProvider by lazy { TabPagingDataProvider() }

}
