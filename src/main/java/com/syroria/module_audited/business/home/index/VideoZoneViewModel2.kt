/*
 * Supplies the paging setup for the video zone list: one provider that is returned on every call,
 * and pages of 20 items with an initial load hint of 20. Loading starts 3 items from the edge,
 * with no placeholders.
 */
package com.syroria.module_audited.business.home.index

import android.arch.paging.PagedList
import com.syroria.lib_support.paging.PagingModel
import com.syroria.lib_support.paging.net.NetworkPagingRepository

class VideoZoneViewModel2 : NetworkPagingRepository<PagingModel>() {

    /**
     * Created on first access and then shared, so a type set on it stays for later loads.
     */
    val dataProvider by lazy { VideoZoneDataProvider() }

    override fun getNetworkPagingDataProvider(): VideoZoneDataProvider = dataProvider

    override fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .build()
    }

    companion object {
        private const val ENABLE_PLACEHOLDERS = false
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 3
    }

}
