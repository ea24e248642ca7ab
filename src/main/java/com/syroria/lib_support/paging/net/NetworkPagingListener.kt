/*
 * Connects one network page load to its paging callback and to the shared status LiveData.
 * onBefore posts a loading status. onSuccess passes the provider's buffered items and start key to
 * the callback, then posts a status chosen by haveMore. onFailure posts a failure status and
 * stores on the data source a closure that retries the load.
 */
package com.syroria.lib_support.paging.net

import android.arch.paging.PageKeyedDataSource
import com.framework.net.ILoadPageEventListener
import com.framework.utils.AppUtils
import com.syroria.lib_support.paging.PagingItem
import org.json.JSONObject

class NetworkPagingListener<T : PagingItem>(private val dataSource: NetworkPagingDataSource<T>,
                                            private val callback: PageKeyedDataSource.LoadCallback<String, T>,
                                            private val dataProvider: NetworkPagingProvider<T>,
                                            private val params: PageKeyedDataSource.LoadParams<String>)
    : ILoadPageEventListener {
    override fun onBefore() {
        // The shared status object is changed and posted on the UI thread because
        // LiveData.value may only be set there.
        AppUtils.runOnUiThread {
            dataSource.pagingStatus.status = 5
            dataSource.pagingStatusLiveData.value = dataSource.pagingStatus
        }
    }

    override fun onSuccess() {
        AppUtils.runOnUiThread {
            try {
                // getPagingDataList empties the provider's buffer, so each success delivers only
                // the items gathered since the previous delivery; an IllegalStateException from
                // the callback is printed, not rethrown.
                callback.onResult(dataProvider.getPagingDataList(), dataProvider.getStartKey()) }
            catch (e: java.lang.IllegalStateException) { e.printStackTrace() }
        }
        val newStatus = if (dataProvider.haveMore()) {
            6
        } else {
            8
        }
        AppUtils.runOnUiThread {
            dataSource.pagingStatus.status = newStatus
            dataSource.pagingStatusLiveData.value = dataSource.pagingStatus
        }
    }

    override fun onFailure(error: Throwable?, code: Int, content: String?, failureType: Int, result: JSONObject?) {
        AppUtils.runOnUiThread {
            dataSource.pagingStatus.status = 7
            dataSource.pagingStatusLiveData.value = dataSource.pagingStatus
        }
        // The closure keeps this load's params and callback, so calling rePagingBefore repeats the
        // same request.
        dataSource.rePagingBefore = {dataSource.loadBefore(params, callback)}
    }
}
