/*
 * Supplies the rank screen's paging setup. One RankListProvider is kept for the ViewModel's life
 * and returned from networkPagingDataProvider, so the fragment's cast reaches the same instance
 * that parses responses. Pages hold 60 items, prefetch starts 30 items ahead, placeholders are
 * off, and the initial load hint equals the page size.
 */
package com.syroria.module_audited.business.home.rank

import android.arch.paging.PagedList
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingViewModel

class RankListViewModel : NetworkPagingViewModel<PagingItem>() {

    private val rankProvider = RankListProvider()

    override val networkPagingDataProvider: NetworkPagingProvider<PagingItem>
        get() = rankProvider

    override fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .build()
    }

    override fun configEmptyTip(): String {
        return "游戏最新排行榜暂无数据"
    }

    companion object {
        private const val PAGE_SIZE: Int = 60
        private const val ENABLE_PLACEHOLDERS: Boolean = false
        private const val PREFETCH_DISTANCE: Int = 30
    }
}
