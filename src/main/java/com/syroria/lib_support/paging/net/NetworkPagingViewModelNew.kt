/*
 * Base view model type whose repository must be a network paging repository.
 */
package com.syroria.lib_support.paging.net

import com.syroria.lib_support.paging.PagingViewModelNew

abstract class NetworkPagingViewModelNew<DataRepository : NetworkPagingRepository<*>> : PagingViewModelNew<DataRepository>() {

}
