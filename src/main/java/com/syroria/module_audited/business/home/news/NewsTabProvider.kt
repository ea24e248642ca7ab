/*
 * Page data source that supplies the fixed news tab titles from string resources instead of a
 * network response, so parsing, clearing and request parameters do nothing.
 */
package com.syroria.module_audited.business.home.news

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.net.PageNetDataProvider
import com.syroria.module_audited.R
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class NewsTabProvider : PageNetDataProvider() {
	override fun parseResponseData(content: JSONObject?) {
	}

	/**
	 * Order matters: NewsFragment numbers tabs 1 to 4 by position here, and that number is sent as
	 * the tab parameter.
	 */
	private val tabTitles = arrayOf(
		BaseApplication.get().getString(R.string.audited_home_news_tab_strategy),
		BaseApplication.get().getString(R.string.audited_home_news_tab_recommend),
		BaseApplication.get().getString(R.string.audited_home_news_tab_dynamic),
		BaseApplication.get().getString(R.string.audited_home_news_tab_for_beginner)
	)

	/**
	 * Always false, as the array has four entries.
	 */
	override fun isEmpty(): Boolean {
		return tabTitles.isEmpty()
	}

	override fun getPageData(): Array<String> {
		return tabTitles
	}

	// Tab titles are local, so loading completes immediately
	override fun loadData(listener: ILoadPageEventListener?) {
		listener?.onBefore()
		listener?.onSuccess()
	}

	override fun getApiType(): Int {
		return 4
	}

	override fun clearAllData() {

	}

	override fun buildRequestParams(url: String?, params: MutableMap<Any, Any>?) {
	}
}
