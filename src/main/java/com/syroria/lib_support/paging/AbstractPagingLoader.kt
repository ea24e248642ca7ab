/*
 * Builds a LiveData of paged lists on the first load() call and hands every later load, emptiness
 * check and re-paging request to a single data source factory. That factory comes from the
 * subclass's createDataSourceFactory.
 */
package com.syroria.lib_support.paging

import android.arch.lifecycle.LiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

abstract class AbstractPagingLoader<T : PagingItem>() : PagingDataRepository {

    lateinit var viewModel: PagingViewModelNew<*>

    /**
     * Created on first access through dataSourceFactory, so createDataSourceFactory runs at most
     * once per loader.
     */
    private val dataSourceFactoryLazy =  lazy {
        createDataSourceFactory()
    }

    /**
     * Stays null until load() is first called, so observers must call load() before reading it.
     */
    var pagingLiveData: LiveData<PagedList<T>>? = null

    override fun load() {
        // The first call builds the LiveData from the factory; later calls reuse it and only call
        // the factory's load().
        if (pagingLiveData == null) {
            pagingLiveData = LivePagedListBuilder<String, T>(dataSourceFactory, getPagedListConfig()).build()
        } else {
            dataSourceFactory.load()
        }
    }

    /**
     * With these defaults the first load asks for 20 items, each later page holds 20, the next
     * fetch starts within 4 items of the end, and no placeholders are used.
     */
    open fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .build()
    }

    override fun isEmpty(): Boolean {
      return  dataSourceFactory.isEmpty()
    }

    override fun rePaging() {
        dataSourceFactory.rePaging()
    }

    override fun rePagingBefore() {
       dataSourceFactory.reBeforePaging()
    }

    private val dataSourceFactory: PagingDataSourceFactory<T>
            get() = dataSourceFactoryLazy.value

    abstract fun createDataSourceFactory(): PagingDataSourceFactory<T>


    companion object {
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 4
        private const val ENABLE_PLACEHOLDERS = false

    }
}
