/*
 * A page-keyed data source that passes the first page straight to the callback and fetches earlier
 * or later pages through separate directional providers. A before or after request returns an
 * empty page under the same key when the target provider is already loading, has no more data, or
 * the main provider is still loading. Otherwise it copies the requested size into the provider and
 * starts a network load. A NetworkPagingListener later delivers that load's results.
 * rePagingBefore holds a retry closure that is set after a failed load.
 */
package com.syroria.lib_support.paging.net

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatus
import java.util.ArrayList

/**
 * 网络分页数据源
 */
class NetworkPagingDataSource<T : PagingItem>(listener: PageListener,
                                              pagingStatusLiveData: MutableLiveData<PagingStatus>,
                                              firstPageDataLiveData: MutableLiveData<PagingItem>,
                                              dataProvider: NetworkPagingProvider<T>,
                                              private val afterDataProvider: DirectionalPagingProvider<T>?,
                                              private val beforeDataProvider: DirectionalPagingProvider<T>?,
                                              pagingCache: PagingCache) :
        NetworkPageKeyedDataSource<T>(listener, pagingStatusLiveData, firstPageDataLiveData, dataProvider, pagingCache) {
    /**
     * NetworkPagingListener.onFailure sets this; calling it runs loadBefore again with the failed
     * request's params and callback.
     */
    var rePagingBefore: (() -> Any)? = null//重新加载上一页

    override fun onInitialResult(callback: PageKeyedDataSource.LoadInitialCallback<String, T>, data: List<T>, previousPageKey: String?, nextPageKey: String?) {
        callback.onResult(data, previousPageKey, nextPageKey)
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, T>) {
        // With no before provider, the callback is not invoked at all.
        if (beforeDataProvider == null) return
        super.loadBefore(params, callback)
        if (beforeDataProvider.isDataLoading || !beforeDataProvider.haveMore() || dataProvider.isDataLoading) {
            // An empty list with the unchanged key delivers no items now and keeps the same key as
            // the adjacent page.
            callback.onResult(ArrayList<T>(), params.key)
        } else {
            loadPageData(false, beforeDataProvider, params, callback)
        }
    }

    private fun loadPageData(isAfter: Boolean,provider: NetworkPagingProvider<T>, params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, T>) {
        // requestedLoadSize becomes pageLoadSize, which buildRequestParams sends as "n".
        provider.pageLoadSize = params.requestedLoadSize
        provider.loadData(NetworkPagingListener(this, callback, provider, params))
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, T>) {
        afterDataProvider!!
        if (afterDataProvider.isDataLoading || !afterDataProvider.haveMore() || dataProvider.isDataLoading) {
            callback.onResult(ArrayList<T>(), params.key)
            return
        }
        afterDataProvider.pageLoadSize = params.requestedLoadSize
        loadNextPage(true, afterDataProvider, params, callback)
    }

    override fun isHasSecondDataProvider(): Boolean {
        return true
    }

}
