/*
 * Loads the game rank list from the network and splits it between the top-three holder
 * rankGameList and the paged pageList. parseResponseData only appends, so rankGameList keeps
 * growing across responses unless clearAllData runs. clearAllData empties the base paging data and
 * the top-three list together.
 */
package com.syroria.module_home.business.rank

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

/**
 * 热榜
 */
class RankGameLoader : NetworkPagingProvider<PagingItem>() {
    //热门推荐游戏（前三）
    val rankGameList = RankGameList()

    override fun getApiType(): Int {
        return 1
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/rank.html", 1, listener)
    }
    override fun getFirstPageModel(): PagingItem? {
        return null
    }

    override fun clearAllData() {
        super.clearAllData()
        rankGameList.gameList.clear()
    }

    /**
     * Each entry's index is its 1-based position in the response array, and its game fields are
     * read from the nested "game" object.
     */
    override fun parseResponseData(content: JSONObject?) {
        val jsonArray = JSONUtils.getJSONArray("data", content)
        val size = jsonArray.length()
        // Only more than three entries splits the list: size 5 puts ranks 1–3 in gameList and
        // ranks 4–5 in pageList. Three or fewer entries all go to gameList and add nothing to
        // pageList.
        if (size > 3) {
            for (i in 0..2) {
                val obj = JSONUtils.getJSONObject(i, jsonArray)
                val game = RankGameModel()
                game.index = i + 1
                game.parse(JSONUtils.getJSONObject("game", obj))
                game.numPlay = JSONUtils.getLong("num_play", obj)
                rankGameList.gameList.add(game)
            }
            for (i in 3 until jsonArray.length()) {
                val game = JSONUtils.getJSONObject(i, jsonArray)
                val model = RankGameModel()
                model.index = i + 1
                model.parse(JSONUtils.getJSONObject("game", game))
                model.numPlay = JSONUtils.getLong("num_play", game)
                pageList.add(model)
            }
        } else {
            for (i in 0 until jsonArray.length()) {
                val obj = JSONUtils.getJSONObject(i, jsonArray)
                val game = RankGameModel()
                game.index = i + 1
                game.parse(JSONUtils.getJSONObject("game", obj))
                game.numPlay = JSONUtils.getLong("num_play", obj)
                rankGameList.gameList.add(game)
            }
        }
    }
    /**
     * A single paging item with a null id that carries the top-ranked games.
     */
    class RankGameList : PagingItem {
        //热门推荐游戏（前3个)
        val gameList = arrayListOf<RankGameModel>()
        override fun getId(): String? {
            return null
        }
    }
}
