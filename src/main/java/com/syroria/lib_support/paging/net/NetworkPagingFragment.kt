/*
 * A fragment base that, before the first load, hands a preloaded first page to a network
 * repository so the initial page can come from it.
 */
package com.syroria.lib_support.paging.net

import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingViewModelNew

abstract class NetworkPagingFragment<T : PagingViewModelNew<*>> : PagingFragment<T>() {
    var fistPageModel: NetworkFirstPage<PagingItem>? = null

    fun firstLoad() {
        // The page is handed over only while the view model is in its initial state and its
        // repository is a NetworkPagingRepository; initLoad runs in every case.
        if (pageDataViewModel.isPageInitState() && fistPageModel != null && pageDataViewModel.dataRepository is NetworkPagingRepository<*>) {
            (pageDataViewModel.dataRepository as NetworkPagingRepository<PagingItem>).setFirstPageData(fistPageModel as NetworkFirstPage<PagingItem>)
        }
        pageDataViewModel.initLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
