/*
 * A repository base that builds the data source factory from the view model's listener, status and
 * header LiveData plus three providers. The main provider is required, while the second and before
 * providers default to null. setFirstPageData forwards a preloaded page only to the main provider.
 */
package com.syroria.lib_support.paging.net

import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.AbstractPagingLoader
import com.syroria.lib_support.paging.PagingDataSourceFactory
import com.syroria.lib_support.paging.PagingItem

/**
 * 网络类型的分页库的DataRepository
 */

abstract class NetworkPagingRepository<T : PagingItem> : AbstractPagingLoader<T>() {
    override fun createDataSourceFactory(): PagingDataSourceFactory<T> {
        // viewModel must implement PageListener, or this cast throws ClassCastException.
        return NetworkDataSourceFactory(viewModel as PageListener,
                viewModel.pagingStatusLiveData,
                viewModel.headerModelLiveData,
                getNetworkPagingDataProvider(),
                getNetworkPagingTwoDataProvider(),
                getNetworkPagingBeforeDataProvider())
    }

    open fun getNetworkPagingBeforeDataProvider(): NetworkPagingProvider<T>? {
        return null
    }

    abstract fun getNetworkPagingDataProvider(): NetworkPagingProvider<T>

    open fun getNetworkPagingTwoDataProvider(): NetworkPagingProvider<T>? {
        return null
    }

    open fun setFirstPageData(pageModel: NetworkFirstPage<T>) {
        getNetworkPagingDataProvider().setFirstPageData(pageModel)
    }
}
