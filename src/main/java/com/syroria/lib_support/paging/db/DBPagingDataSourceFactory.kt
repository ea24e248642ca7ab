/*
 * Builds item-keyed data sources for database paging and forwards reload and repage calls to the
 * most recently created one; load invalidates it so the paging library calls create for a fresh
 * source.
 */
package com.syroria.lib_support.paging.db

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import com.syroria.lib_support.page.PageListener
import com.syroria.lib_support.paging.PagingDataSourceFactory
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatus

open class DBPagingDataSourceFactory<T : PagingItem>(
        val listener: PageListener,
        private val pagingStatusLiveData: MutableLiveData<PagingStatus>,
        var dataProvider: DBPagingDataProvider<T>) : PagingDataSourceFactory<T>() {

    /**
     * Refers only to the latest source from create and stays null until create first runs.
     */
    open var dataSource: ItemKeyedPagingDataSource<T>? = null

    override fun load() {
        dataSource?.invalidate()
    }

    override fun rePaging() {
        // Runs the callback stored on the current source; does nothing while either is null.
        dataSource?.rePaging?.invoke()
    }

    override fun reBeforePaging() {

    }

    override fun isEmpty(): Boolean {
        return dataSource?.isListEmpty!!
    }

    override fun create(): DataSource<String, T> {
        dataSource = ItemKeyedPagingDataSource(listener, pagingStatusLiveData, dataProvider)
        return dataSource!!
    }

}
