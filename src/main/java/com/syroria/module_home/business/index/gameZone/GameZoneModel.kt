/*
 * Holds the game zones parsed from the "recommendGame" array, one GameZoneGameModel per element.
 * GameZoneViewHolder passes zoneList to its adapter.
 */
package com.syroria.module_home.business.index.gameZone

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.models.ServerModel
import org.json.JSONException
import org.json.JSONObject

class GameZoneModel: ServerModel(), PagingItem{
	var zoneList = arrayListOf<GameZoneGameModel>()


	override fun clear() {
		zoneList.clear()

	}

	override fun isEmpty(): Boolean {
		return zoneList.isEmpty()
	}

	override fun getId(): String? {
		return null
	}

	/**
	 * 解析数据
	 */
	@Throws(JSONException::class)
	override fun parse(json: JSONObject?) {


		var mJsonArray = JsonUtilsExt.getJSONArray("recommendGame", json)
		// Entries are appended, so parse adds to any zones already in the list.
		for (index in 0 until mJsonArray.length()) {
			val entryModel = GameZoneGameModel()
			// getJSONObject throws JSONException when an element is not an object, which parse
			// passes on to its caller.
			entryModel.parse(mJsonArray.getJSONObject(index))
			zoneList.add(entryModel)
		}
	}

}
