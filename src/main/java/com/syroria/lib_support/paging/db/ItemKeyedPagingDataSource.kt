package com.syroria.lib_support.paging.db

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.ItemKeyedDataSource
import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatus
import com.framework.utils.AppUtils

/**
 * Pages rows from a DBPagingDataProvider by item id and mirrors load progress into
 * pagingStatusLiveData.
 */
open class ItemKeyedPagingDataSource<T : PagingItem>(
        val listener: PageListener,
        private val pagingStatusLiveData: MutableLiveData<PagingStatus>,
        private val dataProvider: DBPagingDataProvider<T>
) : ItemKeyedDataSource<String, T>() {

    open var isListEmpty = false

    /**
     * A single status object is reused and reposted when a load completes, so observers receive the
     * same instance each time; the next-page loading state is posted as its own instance.
     */
    private var pagingStatus: PagingStatus = PagingStatus(0, null)

    var rePaging: (() -> Any)? = null

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<T>) {
        AppUtils.runOnUiThread {
            listener.onLoadBefore()
        }
        // Set before firstPage is read so the provider can size its first query to the requested
        // load size.
        dataProvider.pageLoadSize = params.requestedLoadSize
        val data = dataProvider.getFirstPage()
        if (data.size < params.requestedLoadSize) {
            pagingStatus.status = 4
        }
        AppUtils.runOnUiThread {
            pagingStatusLiveData.value = pagingStatus
            listener.onLoadSuccess()
        }
        // Read by DBPagingDataSourceFactory.isEmpty.
        isListEmpty = data.isEmpty()
        if (data.isNotEmpty()) {
            callback.onResult(data)
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<T>) {
        // Posted before the query runs; the shared status is updated once the page comes back.
        pagingStatus.status = 1
        val loadingStatus = PagingStatus(1, null)
        AppUtils.runOnUiThread {
            pagingStatusLiveData.value = loadingStatus
        }
        val data = dataProvider.getNextPage(params.key)
        // a page shorter than requested means there is nothing more to load
        if (data.size < params.requestedLoadSize) {
            pagingStatus.status = 4
        } else {
            pagingStatus.status = 2
        }
        AppUtils.runOnUiThread {
            pagingStatusLiveData.value = pagingStatus
        }
        if (data.isNotEmpty()) {
            callback.onResult(data)
        }
    }

    /**
     * Every item must have a non-null id, or this throws.
     */
    override fun getKey(item: T): String = item.getId()!!

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<T>) {
    }
}
