/*
 * View model for the rank list that loads games page by page from RankGameLoader and shows a fixed
 * message when the list is empty.
 */
package com.syroria.module_home.business.rank

import android.arch.paging.PagedList
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingViewModel

class RankListViewModel : NetworkPagingViewModel<PagingItem>() {

    override val networkPagingDataProvider: NetworkPagingProvider<PagingItem> = RankGameLoader()

    /**
     * Loads 60 items per page, the first load included, and prefetches once within 30 items of the
     * end; without placeholders the list grows as pages arrive.
     */
    override fun getPagedListConfig(): PagedList.Config =
            PagedList.Config.Builder().setPageSize(PAGE_SIZE)
                    .setPrefetchDistance(PREFETCH_DISTANCE)
                    .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                    .setInitialLoadSizeHint(PAGE_SIZE)
                    .build()

    override fun configEmptyTip(): String {
        return "游戏最新排行榜暂无数据"
    }

    companion object {

        private const val PAGE_SIZE = 60

        private const val PREFETCH_DISTANCE = 30

        private const val ENABLE_PLACEHOLDERS = false

    }
}
