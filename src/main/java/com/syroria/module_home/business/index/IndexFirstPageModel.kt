/*
 * Reads the first-page extras of the index response: the suggested words go into games, and
 * last_group_id goes into lastGroupId. Emptiness depends only on the words.
 */
package com.syroria.module_home.business.index

import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

/**
 * #游戏列表数据 第一页
 */


class IndexFirstPageModel : ServerModel(), PagingItem {
    var lastGroupId: Long = 0
    var games = ArrayList<String>()

    override fun parse(content: JSONObject) {
        if (content.has("suggestWords")) {
            val jsonArray = JSONUtils.getJSONArray("suggestWords", content)
            // Read only when suggestWords is present, so otherwise the previous value stays.
            lastGroupId = JSONUtils.getLong("last_group_id", content)
            val len = jsonArray.length()
            for (i in 0 until len) {
                val item = JSONUtils.getJSONObject(i, jsonArray)
                games.add(JSONUtils.getString("word", item))
            }
        }
    }

    override fun isEmpty(): Boolean {
        return games.isEmpty()
    }

    override fun getId(): String? {
        return ""
    }

    /**
     * Only the words are emptied; lastGroupId keeps its value.
     */
    override fun clear() {
        games.clear()
    }
}
