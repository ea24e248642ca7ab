/*
 * A PageViewModel that sends loading, emptiness checks and the empty tip to one data repository
 * instead of the pageLoaders list. It exposes pageLiveData for the page's data.
 */
package com.syroria.lib_support.page

import android.arch.lifecycle.MutableLiveData

abstract class PageDataRepoViewModel<M, DataRepository : PageContent> : PageViewModel() {

    open val pageLiveData: MutableLiveData<M> by lazy { MutableLiveData<M>() }

    abstract var dataRepository: DataRepository

    /**
     * Left empty so pageLoaders stays unused, because load and isEmpty below go straight to the
     * repository.
     */
    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {

    }

    override fun load() {
        // A repository that is also a PageBase receives this view model before its load runs.
        if (dataRepository is PageBase) {
            (dataRepository as PageBase).viewModel = this
        }
        dataRepository.load()
    }

    override fun isEmpty(): Boolean {
        return dataRepository.isEmpty()
    }

    override fun configEmptyTip(): String {
        return dataRepository.getEmptyTip()
    }
}
