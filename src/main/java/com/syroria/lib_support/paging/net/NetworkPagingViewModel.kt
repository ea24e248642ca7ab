/*
 * Network paging view model that builds its data source factory from its status and header live
 * data and up to two providers.
 */
package com.syroria.lib_support.paging.net

import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingDataSourceFactory
import com.syroria.lib_support.paging.PagingViewModel

@Deprecated(message = "由NetworkPagingViewModelNew逐渐替代")
abstract class NetworkPagingViewModel<T : PagingItem> : PagingViewModel<T>() {

    /**
     * Optional second provider, null unless a subclass overrides it, passed to the factory as is.
     */
    open val networkPagingTwoDataProvider: NetworkPagingProvider<T>? = null

    abstract val networkPagingDataProvider: NetworkPagingProvider<T>

    override fun createDataSourceFactory(): PagingDataSourceFactory<T> {
        return NetworkDataSourceFactory(
            this as PageListener,
            pagingStatusLiveData, headerModelLiveData,
            networkPagingDataProvider, networkPagingTwoDataProvider
        )
    }
}
