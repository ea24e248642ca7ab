/*
 * Network page source for one news tab: it requests the news index, adds the tab number to the
 * request parameters and turns each element of the response's data array into a NewsItem appended
 * to pageList.
 */
package com.syroria.module_audited.business.home.news

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class NewsDataProvider : NetworkPagingProvider<PagingItem>() {

	var newsTabType: Int = 1

	override fun getFirstPageModel(): PagingItem? {
		return null
	}

	override fun loadData(listener: ILoadPageEventListener?) {
		super.loadData("android/general/v1.0/news-index.html", 1, listener)
	}

	override fun parseResponseData(content: JSONObject?) {
		val jsonArray = JsonUtilsExt.getJSONArray("data", content)
		for (index in 0 until jsonArray.length()) {
			val model = NewsItem()
			model.parse(JsonUtilsExt.getJSONObject(index, jsonArray))
			pageList.add(model)
		}
	}

	override fun getApiType(): Int {
		return 4
	}

	override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
		super.buildRequestParams(url, params)
		// newsTabType is set by NewsListFragment.onCreate; if it were not, every tab would request
		// tab 1.
		params?.put("tab", newsTabType)
	}
}
