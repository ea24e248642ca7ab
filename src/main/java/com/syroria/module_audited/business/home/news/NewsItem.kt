/*
 * One news entry parsed from a JSON object; autoId serves as the paging id and an empty or null
 * title marks the item empty.
 */
package com.syroria.module_audited.business.home.news

import android.text.TextUtils
import com.syroria.lib_support.paging.PagingItem
import com.framework.utils.JSONUtils
import org.json.JSONObject
import app.gamedetail.ParsableData

class NewsItem : PagingItem, ParsableData {
	/**自增长id*/
	var autoId = 0
	/**标题*/
	var title: String? = ""
	/**发表时间 时间戳 毫秒*/
	var timeStamp: Long = 0
	/**图片路径*/
	var icoPath: String? = ""

	/**内容详情url*/
	var newsDetailUrl: String? = ""

	override fun getId(): String? = autoId.toString()

	override fun parse(json: JSONObject?) {
		autoId = JSONUtils.getInt("auto_id", json)
		title = JSONUtils.getString("title", json)
		// senddate is in seconds; for example 60 becomes 60000 ms for the date formatter.
		timeStamp = JSONUtils.getLong("senddate", json) * 1000
		icoPath = JSONUtils.getString("litpic", json)
		newsDetailUrl = JSONUtils.getString("url", json)
	}

	override val isEmpty: Boolean
		get() = TextUtils.isEmpty(title)

	/**
	 * autoId is left unchanged, so getId still returns the old id.
	 */
	override fun clear() {
		title = ""
		timeStamp = 0L
		icoPath = ""
		newsDetailUrl = ""
	}

}
