/*
 * Base for database paging: subclasses return the first page and following pages, and the factory
 * it builds hands this provider to each data source.
 */
package com.syroria.lib_support.paging.db

import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.AbstractPagingLoader
import com.syroria.lib_support.paging.PagingDataSourceFactory
import com.syroria.lib_support.paging.PagingItem

/**
 * 描述：数据库查询分页列表
 */
abstract class DBPagingDataProvider<T: PagingItem> : AbstractPagingLoader<T>() {

    /**
     * Set by the data source to the requested load size before each first-page query.
     */
    var pageLoadSize: Int = 0

    abstract fun getFirstPage(): List<T>

    abstract fun getNextPage(key: Any): List<T>

    override fun createDataSourceFactory(): PagingDataSourceFactory<T> {
        return DBPagingDataSourceFactory(viewModel as PageListener, viewModel.pagingStatusLiveData, this)
    }
}
