/*
 * View model whose paging data comes from a TabPagingRepository created with each instance.
 */
package com.syroria.module_virtualApp.business.gametab.tabpagefragment

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

class TabPagingViewModel : NetworkPagingViewModelNew<TabPagingRepository>() {

    override var dataRepository: TabPagingRepository = TabPagingRepository()

}
