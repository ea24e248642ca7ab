/*
 * Paging repository for a news tab: it owns the tab's NewsDataProvider, public so the fragment can
 * set its tab, and defines the paging configuration.
 */
package com.syroria.module_audited.business.home.news

import android.arch.paging.PagedList
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingRepository
import com.syroria.module_audited.R

class NewsListRepository : NetworkPagingRepository<PagingItem>() {

	val dataProvider = NewsDataProvider()

	override fun getEmptyTip(): String =
		BaseApplication.get().getString(R.string.page_data_empty)

	override fun getNetworkPagingDataProvider(): NetworkPagingProvider<PagingItem> {
		return dataProvider
	}

	/**
	 * Pages of 40 rows, a first load of 40, the next page fetched when 4 rows from the end;
	 * without placeholders the list holds only loaded rows.
	 */
	override fun getPagedListConfig(): PagedList.Config = PagedList.Config.Builder()
		.setPageSize(PAGE_SIZE)
		.setPrefetchDistance(PREFETCH_DISTANCE)
		.setEnablePlaceholders(ENABLE_PLACEHOLDERS)
		.setInitialLoadSizeHint(PAGE_SIZE)
		.build()

	companion object {
		const val PAGE_SIZE = 40
		const val PREFETCH_DISTANCE = 4
		const val ENABLE_PLACEHOLDERS = false
	}
}
