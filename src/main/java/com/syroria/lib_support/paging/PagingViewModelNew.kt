/*
 * Paging view model that leaves building the paged list to its data repository. The repository's
 * pagingLiveData is registered with the attached PagingView once. Emptiness and re-paging come
 * from the repository, and success or failure also calls paging.loadFinish().
 */
package com.syroria.lib_support.paging

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PagedList
import com.syroria.lib_support.controllers.PagingView
import com.syroria.lib_support.page.PageDataRepoViewModel
import com.syroria.lib_widget.recycleView.ListAction

@Suppress("UNCHECKED_CAST")
abstract class PagingViewModelNew<DataRepository : AbstractPagingLoader<*>> : PageDataRepoViewModel<Any, DataRepository>(), PagingDataRepository {

    var paging:PagingView<PagingItem>?=null

    val pagingStatusLiveData: MutableLiveData<PagingStatus> by lazy {
        MutableLiveData<PagingStatus>()
    }

    open val headerModelLiveData: MutableLiveData<PagingItem> by lazy {
        MutableLiveData<PagingItem>()
    }

    override fun getEmptyTip(): String {
        return super<PagingDataRepository>.getEmptyTip()
    }

    override fun rePagingBefore() {
        super<PagingDataRepository>.rePagingBefore()
    }

    override fun isEmpty(): Boolean {
        return dataRepository.isEmpty()
    }

    final override fun onLoadSuccess() {
        super.onLoadSuccess()
        paging?.loadFinish()
    }

    override fun onLoadFail(msg: String?) {
        super.onLoadFail(msg)
        paging?.loadFinish()
    }

    val dataLiveData: MutableLiveData<ListAction<PagingItem>> by lazy {
        MutableLiveData<ListAction<PagingItem>>()
    }

    /**
     * A null pagingLiveData marks the first load: the repository gets this view model before
     * loading, and pagingLiveData must be non-null afterwards or the !! throws. Later calls only
     * call load again.
     */
    override fun load() {
        if (dataRepository.pagingLiveData == null) {
            dataRepository.viewModel = this
            dataRepository.load()
            paging?.registerDataObserve(dataRepository.pagingLiveData!! as LiveData<PagedList<PagingItem>>)
        } else {
            dataRepository.load()
        }
    }

    override fun rePaging() {
        dataRepository.rePaging()
    }


}
