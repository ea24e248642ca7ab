/*
 * Builds the paging data source for a list fed by up to three network providers and forwards UI
 * requests to the latest source. Each create() replaces the held source, but every source gets the
 * same PagingCache, so its flags outlive invalidation.
 */
package com.syroria.lib_support.paging.net

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.util.Log
import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingDataSourceFactory
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatus

/**
 * 网络分页数据源工厂
 */
open class NetworkDataSourceFactory<T : PagingItem>(val listener: PageListener, private val pagingListener: MutableLiveData<PagingStatus>, private val firstPageDataLiveData: MutableLiveData<PagingItem>, private val dataProvider: NetworkPagingProvider<T>, private val secondDataProvider: NetworkPagingProvider<T>?, private val thirdDataProvider: NetworkPagingProvider<T>?=null) : PagingDataSourceFactory<T>() {

    open var dataSource: NetworkPageKeyedDataSource<T>? = null

    open var networkPagingCache = PagingCache()

    override fun create(): DataSource<String, T>? {
        // The three-provider source is chosen only when the third provider exists and both second
        // and third are DirectionalPagingProvider. Any other mix, including a null second
        // provider, gets NetworkSecondDataSource.
        dataSource = if(thirdDataProvider!=null && secondDataProvider is DirectionalPagingProvider && thirdDataProvider is DirectionalPagingProvider){
            NetworkPagingDataSource(listener, pagingListener, firstPageDataLiveData, dataProvider, secondDataProvider, thirdDataProvider, networkPagingCache)
        }else{
            NetworkSecondDataSource(listener, pagingListener, firstPageDataLiveData, dataProvider, secondDataProvider,networkPagingCache)
        }
        return dataSource
    }

    override fun isEmpty(): Boolean {
        Log.d("333333333333333333","isEmpty${dataSource?.isListEmpty!!}")
        // Needs create() to have run first, because with no source the !! throws.
        return dataSource?.isListEmpty!!
    }

    override fun load() {
        // The next source's loadInitial reads this flag and reports source type 3 instead of 2 for
        // network data.
        networkPagingCache.isManualLoad = true
        dataSource?.invalidate()
    }

    override fun rePaging() {
        dataSource?.rePaging?.let {
            it.invoke()
        }
    }

    override fun reBeforePaging() {
        if( dataSource is NetworkPagingDataSource<T>){
            (dataSource as NetworkPagingDataSource<T>).rePagingBefore?.let { it.invoke() }
        }
    }

}
