/*
 * Loads the rank list from one network endpoint and splits each response: the first three games go
 * to rankGameList for the header, and the rest become paged items. Each entry's game data sits
 * under a "game" object and is parsed into a RankGameModel whose index is its 1-based position in
 * the response array. rankGameList lives as long as the provider and is emptied by clearAllData
 * along with the paged data.
 */
package com.syroria.module_audited.business.home.rank

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class RankListProvider : NetworkPagingProvider<PagingItem>() {

    /**
     * A PagingItem wrapper for the header games. getId returns null, and nothing in this provider
     * adds it to pageList.
     */
    class RankGameList : PagingItem{
        val gameList = ArrayList<RankGameModel>()
        override fun getId(): String? {
            return null
        }

    }

    val rankGameList = RankGameList()

    override fun getFirstPageModel(): PagingItem? {
        return null
    }

    override fun clearAllData() {
        super.clearAllData()
        rankGameList.gameList.clear()
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/game/v1.0/rank.html", 1, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        val dataArray = JSONUtils.getJSONArray("data", content)

        //前三名放入头部榜单，其余进入分页列表；不足4条时全部放入头部
        if (dataArray.length() > 3) {
            for (i in 0..2) {
                val dataObj = JSONUtils.getJSONObject(i, dataArray)
                val item = RankGameModel()
                item.index = i+1
                val gameDataObj = JSONUtils.getJSONObject("game", dataObj)
                item.parse(gameDataObj)
                rankGameList.gameList.add(item)
            }

            // For 10 entries, indices 3 to 9 become list items with index 4 to 10, matching the
            // adapter's position+4 label for positions 0 to 6.
            for (i in 3 until dataArray.length()) {
                val dataObj = JSONUtils.getJSONObject(i, dataArray)
                val item = RankGameModel()
                item.index = i+1
                val gameDataObj = JSONUtils.getJSONObject("game", dataObj)
                item.parse(gameDataObj)
                pageList.add(item)
            }
        } else {
            // With 3 or fewer entries pageList gets nothing, so only the header has data. Items
            // are appended; clearAllData empties the header list before a first page loads again.
            for (i in 0 until dataArray.length()) {
                val dataObj = JSONUtils.getJSONObject(i, dataArray)
                val item = RankGameModel()
                item.index = i+1
                val gameDataObj = JSONUtils.getJSONObject("game", dataObj)
                item.parse(gameDataObj)
                rankGameList.gameList.add(item)
            }
        }
    }

    override fun getApiType(): Int {
        return 1
    }

}
