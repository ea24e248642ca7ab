package com.syroria.lib_support.controllers

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import com.syroria.lib_support.paging.PagingItem

interface PagingView<T : PagingItem> {
    fun scrollToTop()
    fun registerDataObserve(liveData: LiveData<PagedList<T>>)

    // Does nothing by default
    fun loadAfter() {}

    // Does nothing by default
    fun loadBefore() {}

    /**
     * Called when a load has finished.
     */
    fun loadFinish()
}
