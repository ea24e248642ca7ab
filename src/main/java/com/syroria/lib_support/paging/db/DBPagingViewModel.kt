/*
 * Base view model type whose repository must be a database paging provider.
 */
package com.syroria.lib_support.paging.db

import com.syroria.lib_support.paging.PagingViewModelNew

abstract class DBPagingViewModel<DataRepository: DBPagingDataProvider<*>> : PagingViewModelNew<DataRepository>() {

}
