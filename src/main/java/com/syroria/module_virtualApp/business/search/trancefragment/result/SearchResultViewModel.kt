/*
 * Lets the search-result fragment reach its repository, passing on the query text and reading back
 * the current list size.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.result

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

class SearchResultViewModel : NetworkPagingViewModelNew<SearchResultRepository>() {
    override var dataRepository: SearchResultRepository = SearchResultRepository()

    /**
     * Must be called before initLoad so that the pager already has the query.
     */
    fun providerParamSet(string: String) {
        dataRepository.setRequestName(string)
    }

    fun getProviderListSize(): Int {
        return dataRepository.getListSize()
    }

}
