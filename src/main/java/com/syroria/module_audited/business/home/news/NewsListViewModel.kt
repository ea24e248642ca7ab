/*
 * Paging view model whose repository is a NewsListRepository created with each view model.
 */
package com.syroria.module_audited.business.home.news

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

class NewsListViewModel : NetworkPagingViewModelNew<NewsListRepository>() {

    override var dataRepository: NewsListRepository = NewsListRepository()

}
