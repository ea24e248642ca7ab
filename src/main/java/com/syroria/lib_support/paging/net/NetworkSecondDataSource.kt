/*
 * Chains a second provider after the first. Once the first provider reports no more pages, later
 * pages come from the second, and each new source resets the second provider to its first page.
 */
package com.syroria.lib_support.paging.net

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatus

/**
 * 二级网络数据
 */
class NetworkSecondDataSource<T : PagingItem>(listener: PageListener,
                                              pagingStatusLiveData: MutableLiveData<PagingStatus>,
                                              firstPageDataLiveData: MutableLiveData<PagingItem>,
                                              dataProvider: NetworkPagingProvider<T>,
                                              private val secondDataProvider: NetworkPagingProvider<T>?,
                                              pagingCache: PagingCache) : NetworkPageKeyedDataSource<T>(listener, pagingStatusLiveData, firstPageDataLiveData, dataProvider,pagingCache) {
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, T>) {
        super.loadInitial(params, callback)
        // Runs for every new source, so after an invalidation the second provider starts over with
        // the page size Paging requested.
        secondDataProvider?.startKey = ""//二级数据一开始是设置成空字符串的
        secondDataProvider?.pageLoadSize = params.requestedLoadSize//刷新加载数量
        secondDataProvider?.clearAllData()
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, T>) {
        super.loadAfter(params, callback)
        // When the first provider is exhausted, super returns early and only the second provider
        // loads. keepNextKey false makes the second provider's last page end paging.
        if (!dataProvider.haveMore() && secondDataProvider != null) {
            loadNextPage(false,secondDataProvider, params, callback)
        }
    }

    /**
     * Tells the base class to keep the first provider's last key non-null, so Paging still calls
     * loadAfter.
     */
    override fun isHasSecondDataProvider(): Boolean {
        return true
    }
}
