/*
 * Loads a list page by page from a NetworkPagingProvider for the Android Paging library, showing
 * one result first and swapping in differing network data. loadInitial runs on the UI thread and
 * either replays data the provider already holds or requests the first page. Its listener then
 * delivers, defers through PagingCache and invalidation, or fails and waits for a network change.
 * loadAfter fetches later pages through NetworkLoadListener, whose runnables post status codes and
 * results on the UI thread. Subclasses shape keys and provider chaining through onInitialResult
 * and isHasSecondDataProvider.
 */
package com.syroria.lib_support.paging.net

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatus
import com.syroria.lib_utils.utils.LogUtils
import com.framework.manager.network.NetworkStats
import com.framework.manager.network.NetworkStatusManager
import com.framework.net.HttpResponseDataKind
import com.framework.net.ILoadPageEventListener
import com.framework.utils.AppUtils
import org.json.JSONObject

/**
 * 网络请求分页数据来源
 * @param       dataProvider         数据提供者
 * @param       pagingStatusLiveData 界面分页状态变更
 */
open class NetworkPageKeyedDataSource<T : PagingItem>(val listener: PageListener,
                                                      val pagingStatusLiveData: MutableLiveData<PagingStatus>,
                                                      val firstPageDataLiveData: MutableLiveData<PagingItem>,
                                                      val dataProvider: NetworkPagingProvider<T>,
                                                      val pagingCache:PagingCache) : PageKeyedDataSource<String, T>() {
    //首次刷新界面的缓存数据更新到网络数据的时间-毫秒值
    companion object {
        /**
         * Milliseconds after a delivery during which a differing network response may still
         * replace it. For example, with a delivery at 10000 a response at 13000 gives 3000 < 4000
         * and is used, but a response at 15000 is not.
         */
        const val NETWORK_FETCH_MAX_TIME = 4000
    }

    /**
     * Set only after a later-page load fails, and invoking it repeats that loadAfter with the same
     * params and callback.
     */
    var rePaging: (() -> Any)? = null
    //PagingStatus第一个参数是状态，第二个参数是错误信息
    var pagingStatus = PagingStatus(0, null)
    /**通知UI缓存数据的刷新时间*/
    protected var cacheTime: Long = 0L
    /**
     * 是否第一次加载缓存数据时出错，如果出错，则监听网络变化，然后重新刷新
     */
    protected val networkChangeListener: NetworkStatusManager.NetworkChange by lazy {
        // Being lazy, the same instance is given to both the add and remove calls.
        object : NetworkStatusManager.NetworkChange {
            override fun change(stats: NetworkStats) {
                invalidate()
            }

        }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, T>) {
        LogUtils.d("333333333333333333", "a")
        // This listener serves three paths: a readable-cache replay, an initFirstPageList replay
        // and a real request. onSuccess reads the provider's current state, so the provider must
        // already hold the data.
        val loadListener = object : ILoadPageEventListener {
            override fun onBefore() {
                listener.onLoadBefore()
            }

            override fun onSuccess() {
                LogUtils.d("333333333333333333", "ataProvider.dataFrom：${dataProvider.dataFrom}," +
                        "dataProvider.isDataEqualCache:${dataProvider.isDataEqualCache}," +
                        "pagingCache.isCacheNeverRead():${pagingCache.isCacheNeverRead()}")

                // A network response that differs from the cache and has not yet been shown is not
                // delivered here. When it replaces the shown page, the cache is marked readable and
                // the source is invalidated, so the next source delivers it through the
                // isCacheCanRead branch without a new request. apiType 2 and 4 never take this path.
                if (!(dataProvider.apiType == 2 || dataProvider.apiType == 4) &&
                        dataProvider.dataFrom == HttpResponseDataKind.HttpRequest && !dataProvider.isDataEqualCache && pagingCache.isCacheNeverRead()) {
                    LogUtils.d("333333333333333333", "来自网络")
                    // cacheTime is 0 on every new source, so a differing response qualifies until
                    // the first delivery. After that it must arrive within NETWORK_FETCH_MAX_TIME,
                    // otherwise neither branch delivers it.
                    if (cacheTime == 0L || System.currentTimeMillis() - cacheTime < NETWORK_FETCH_MAX_TIME) {
                        LogUtils.d("333333333333333333", "2秒之内的刷新")
                        pagingCache.setCacheCanRead()
                        // The flag must be set before invalidating, because the next source's
                        // loadInitial checks it to replay instead of request.
                        invalidate()
                    }
                } else {
                    // Reports source type 1 for cache data, 2 for network data and 3 for network
                    // data after a factory load().
                    if (dataProvider.dataFrom == HttpResponseDataKind.HttpRequest) {
                        if(pagingCache.isManualLoad){
                            listener.onSourceTypeChange(3)
                        }else{
                            listener.onSourceTypeChange(2)
                        }

                        LogUtils.d("333333333333333333", "来自网络")
                    } else {
                        listener.onSourceTypeChange(1)
                        LogUtils.d("333333333333333333", "来自缓存")
                    }


                    cacheTime = System.currentTimeMillis()

                    //列表相关的数据
                    firstPageDataLiveData.setValue(dataProvider.getFirstPageModel())
                    // A preset first page wins, and loadInitial clears it only after this runs.
                    val newData = dataProvider.initFirstPageList ?: dataProvider.getPagingDataList()
                    isListEmpty = newData.isEmpty()
                    LogUtils.d("333333333333333333", "isListEmpty" + isListEmpty)
                    var nextKey: String? = dataProvider.startKey

                    if (!dataProvider.haveMore()) {
                        pagingStatus.status = 4
                        pagingStatusLiveData.setValue(pagingStatus)
                        //如果是二级分页的情况，则将一级加载完毕的状态改为null
                        //如果是一级分页，则将此时skey置为null，所以加载更多的返回值就为空，
                        if (!isHasSecondDataProvider()) {
                            // A null key makes Paging stop calling loadAfter. With a second
                            // provider the key is kept, so the subclass can switch providers.
                            nextKey = null
                        }
                    }
                    //UI相关的状态处理
                    listener.onLoadSuccess()

                    //这一块就是实际的数据初始化

                    onInitialResult(callback, newData, nextKey, nextKey)
                    // Undoes the reload-on-network-change that an earlier failure may have armed.
                    NetworkStatusManager.removeNetworkChangeListener(networkChangeListener)
                }
            }

            override fun onFailure(throwable: Throwable?, errorCode: Int, errorMsg: String?, contentType: Int, jsonBody: JSONObject?) {
                listener.onLoadFail(errorMsg)
                // Any network change now invalidates the source and reloads. It is removed when
                // this source is invalidated.
                NetworkStatusManager.addNetworkChangeListener(networkChangeListener)
                addInvalidatedCallback { NetworkStatusManager.removeNetworkChangeListener(networkChangeListener) }
            }
        }

        AppUtils.runOnUiThread {
            // Replays what the provider still holds from the previous source's deferred response,
            // without a new request.
            if(pagingCache.isCacheCanRead()){
                pagingCache.setCacheReaded()
                LogUtils.d("333333333333333333", "来源网络")
                loadListener.onSuccess()
            }else{
                // Provider data is cleared only on this path, because the replay branch above
                // depends on it being kept.
                dataProvider.clearAllData()
                //分页数据刷新
                dataProvider.pageLoadSize = params.requestedLoadSize

                val initFirstPageList = dataProvider.initFirstPageList
                if (initFirstPageList != null) {
                    loadListener.onSuccess()
                    // Cleared after onSuccess has read it, so the next initial load requests from
                    // the network.
                    dataProvider.initFirstPageList = null
                } else {
                    // An empty startKey restarts the provider from the first page.
                    dataProvider.startKey = ""
                    dataProvider.loadData(loadListener)
                }
            }
        }
    }


    /**
     * 这个的作用是用来对各个DataSource的nextKEy和prevKey进行处理用的
     * @param callback 分页回调
     * @param data 分页结果数据
     * @param previousPageKey 上一个PageKey
     * @param nextPageKey 下一个PageKey
     */
    open fun onInitialResult(callback: LoadInitialCallback<String, T>, data: List<T>, previousPageKey: String?, nextPageKey: String?) {
        // With a null previous key Paging never calls loadBefore, and previousPageKey is there for
        // subclasses.
        callback.onResult(data, null, nextPageKey)
    }

    /**
     * 是否有二级数据提供者
     */
    open fun isHasSecondDataProvider(): Boolean {
        // Returning true keeps a non-null key after the first provider runs out;
        // NetworkSecondDataSource is the shown class that does so.
        return false
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, T>) {

    }

    /**是否最开始没有数据**/
    open var isListEmpty: Boolean = false

    /**
     * Returns without calling callback while the provider is loading or has no more pages.
     */
    @Synchronized
    override fun loadAfter(params: LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, T>) {
        if (dataProvider.isDataLoading || !dataProvider.haveMore()) {
            return
        }

        loadNextPage(true, dataProvider, params, callback)
    }

    /**
     * keepNextKey is false only when NetworkSecondDataSource moves to its second provider, so that
     * provider's last page ends paging with a null key.
     */
    fun loadNextPage(keepNextKey: Boolean, dataProvider: NetworkPagingProvider<T>, params: LoadParams<String>, callback: LoadCallback<String, T>) {
        LogUtils.d("333333333333333333", "LoadNextPage")
        dataProvider.loadData(NetworkLoadListener(dataProvider, keepNextKey, callback, params))
    }

    /**
     * Posts every provider event to the UI thread, since MutableLiveData.setValue must run on the
     * main thread.
     */
    inner class NetworkLoadListener(private val dataProvider: NetworkPagingProvider<T>, private val keepNextKey: Boolean, private val callback: LoadCallback<String, T>, private val params: LoadParams<String>) : ILoadPageEventListener {
        override fun onBefore() {
            AppUtils.runOnUiThread(LoadingStatusRunnable())
        }

        override fun onSuccess() {
            AppUtils.runOnUiThread(SuccessStatusRunnable())
        }

        override fun onFailure(throwable: Throwable?, errorCode: Int, errorMsg: String?, contentType: Int, jsonBody: JSONObject?) {
            AppUtils.runOnUiThread(ErrorStatusRunnable(errorMsg))
        }

        inner class LoadingStatusRunnable : Runnable {
            override fun run() {
                // Status 1 is posted before each later-page request, and the same pagingStatus
                // object is reused for every post.
                pagingStatus.status = 1
                pagingStatusLiveData.setValue(pagingStatus)
            }
        }

        inner class SuccessStatusRunnable : Runnable {

            override fun run() {
                // Status 4 when no pages remain, else 2. An exhausted first provider with a second
                // one returns startKey so loading can go on, and every other exhausted case
                // returns null.
                val nextKey = when {
                    !dataProvider.haveMore() -> {
                        pagingStatus.status = 4
                        pagingStatusLiveData.setValue(pagingStatus)
                        if (keepNextKey && isHasSecondDataProvider()) {
                            //截止到当前页数
                            dataProvider.startKey
                        } else {
                            //代表最后一页加载完毕
                            null
                        }

                    }
                    else -> {
                        pagingStatus.status = 2
                        pagingStatusLiveData.setValue(pagingStatus)
                        //截止到当前页数
                        dataProvider.startKey
                    }
                }

                callback.onResult(dataProvider.getPagingDataList(), nextKey)
            }
        }

        inner class ErrorStatusRunnable(private val msg: String?) : Runnable {
            override fun run() {
                // Status 3 carries the failure message.
                pagingStatus.status = 3
                pagingStatus.msg = msg
                pagingStatusLiveData.setValue(pagingStatus)
                rePaging = {
                    loadAfter(params, callback)
                }
            }
        }
    }
}
