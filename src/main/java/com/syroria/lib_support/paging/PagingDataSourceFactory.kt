package com.syroria.lib_support.paging

import android.arch.paging.DataSource

/**
 * DataSource factory keyed by String that also exposes load, retry and emptiness controls.
 */
abstract class PagingDataSourceFactory<T : PagingItem> : DataSource.Factory<String, T>() {
    abstract fun load()
    abstract fun rePaging()
    abstract fun reBeforePaging()
    abstract fun isEmpty() : Boolean
}
