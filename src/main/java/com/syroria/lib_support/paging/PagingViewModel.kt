/*
 * Drives a paged list: a lazily created data source factory feeds a LivePagedListBuilder, and the
 * resulting LiveData is handed to the attached PagingView to observe. Emptiness, later loads and
 * re-paging are delegated to the factory, and load success or failure also calls
 * paging.loadFinish(). Status, header and list-action LiveData are created on first access.
 */
package com.syroria.lib_support.paging

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import com.syroria.lib_support.controllers.PagingView
import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_widget.recycleView.ListAction

/**
 * 分页展示的页面实体
 */
@Deprecated(message = "由PagingViewModelNew逐渐替代")
abstract class PagingViewModel<T : PagingItem> : PageViewModel(), PagingDataRepository {

    companion object {
        /**
         * 最开始请求的数据个数
         */
        private const val PAGE_SIZE = 20
        /**
         * 滑动到底部前，提前请求多少个数据
         */
        private const val PREFETCH_DISTANCE = 4
        /**
         * 是否在列表中为尚未加载的项预留占位
         */
        private const val ENABLE_PLACEHOLDERS = false
    }
    var paging:PagingView<T>?=null
    var liveData: LiveData<PagedList<T>>?=null

    /**
     * 创建数据源工厂
     */
    abstract fun createDataSourceFactory(): PagingDataSourceFactory<T>

    /**
     * 数据源工厂，首次使用时创建
     */
    private val dataSourceFactory: PagingDataSourceFactory<T> by lazy {
        createDataSourceFactory()
    }

    val pagingStatusLiveData: MutableLiveData<PagingStatus> by lazy {
        MutableLiveData<PagingStatus>()
    }

    open val headerModelLiveData: MutableLiveData<PagingItem> by lazy {
        MutableLiveData<PagingItem>()
    }

    override fun getEmptyTip(): String {
        return super<PagingDataRepository>.getEmptyTip()
    }

    /**
     * Example with the defaults: the first load asks for 20 items, later pages also hold 20, the
     * next page is requested when 4 items remain before the end, and unloaded items get no
     * placeholders.
     */
    open fun getPagedListConfig():PagedList.Config{
        return PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .build()
    }

    override fun rePagingBefore() {
        super<PagingDataRepository>.rePagingBefore()
    }

    override fun isEmpty(): Boolean {
        return dataSourceFactory.isEmpty()
    }

    /**
     * Being final, this cannot be overridden, so every successful load still reaches
     * paging.loadFinish().
     */
    final override fun onLoadSuccess() {
        super.onLoadSuccess()
        paging?.loadFinish()
    }

    override fun onLoadFail(msg: String?) {
        super.onLoadFail(msg)
        paging?.loadFinish()
    }

    val dataLiveData: MutableLiveData<ListAction<T>> by lazy {
        MutableLiveData<ListAction<T>>()
    }

    override fun load() {
        // The first call builds the LiveData and registers it with paging; every later call only
        // asks the factory to load. paging must therefore be set before the first load, since only
        // this branch registers the observer, and the factory must be a DataSource.Factory or the
        // cast throws.
        if (liveData == null) {
            liveData  = LivePagedListBuilder<Int, T>(
                    dataSourceFactory as DataSource.Factory<Int, T>,
                    getPagedListConfig()
            ).build()
            paging?.registerDataObserve(liveData!!)
        } else {
            dataSourceFactory.load()
        }
    }

    override fun rePaging() {
        dataSourceFactory.rePaging()
    }

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>){
    }
}
