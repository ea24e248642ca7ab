/*
 * Gives the network paging repository one lazily created GroupGameDataProvider and a fixed
 * PagedList configuration.
 */
package com.syroria.module_virtualApp.business.category.detail

import android.arch.paging.PagedList
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingRepository

class CategoryPagingConfig : NetworkPagingRepository<PagingItem>() {

    /**
     * Created once and returned on every call, so the id the fragment sets stays on the instance
     * that loads.
     */
    private val dataProvider: GroupGameDataProvider by lazy {
        GroupGameDataProvider()
    }

    override fun getNetworkPagingDataProvider(): GroupGameDataProvider {
        return dataProvider
    }

    override fun getPagedListConfig(): PagedList.Config {
        // Each page and the first load hold 60 items. The next page is fetched within 30 items of
        // the end, and placeholders are off.
        return PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .build()

    }

    companion object {
        private const val PREFETCH_DISTANCE = 30
        private const val PAGE_SIZE = 60
        private const val ENABLE_PLACEHOLDERS = false
    }
}
