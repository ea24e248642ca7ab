/*
 * Loads the follow-on list of games for one group, after the index pages are done. The group id
 * comes from the first-page model of the linked IndexDataProvider: buildRequestParams sends it as
 * "groupId", and loadData skips the request when it is 0. Parsing adds a group header once, then
 * one RecentGameModel per entry, each numbered by a running counter. clearAllData resets that
 * counter so the next load starts again at 0.
 */
package com.syroria.module_home.business.index

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import app.gamedetail.IndexTitleModel
import app.gamedetail.RecentGameModel
import org.json.JSONObject

class GroupGameDataProvider : NetworkPagingProvider<PagingItem>() {
    override fun getFirstPageModel(): PagingItem? = null
    /**
     * Must be set before loadData or buildRequestParams runs, because both throw
     * NullPointerException while it is null.
     */
    var indexDataProvider: IndexDataProvider? = null

    /**
     * Counts the games parsed since the last clearAllData. Each game gets this number as its
     * index, and the value 0 limits the group header to the first parse.
     */
    private var index = 0

    override fun getApiType(): Int {
        return 2
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        params?.put("groupId", (indexDataProvider?.getFirstPageModel()
                ?: throw NullPointerException()).lastGroupId.toString())
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        val groupId = (indexDataProvider?.getFirstPageModel()
                ?: throw NullPointerException()).lastGroupId
        // Returning here also means the listener is never called for this load.
        if (groupId == 0L) return //为0 不请求
        loadData("android/game/v1.0/index-groupGame.html", 1, listener)
    }

    override fun clearAllData() {
        super.clearAllData()
        index = 0
    }

    override fun parseResponseData(content: JSONObject?) {
        // The header uses only the group's title and description, and hasMore is forced to false.
        if (index == 0) {
            if (content!!.has("group")) {
                val group = JSONUtils.getJSONObject("group", content)
                val indexTitleModel = IndexTitleModel()
                indexTitleModel.title = JSONUtils.getString("title", group)
                indexTitleModel.subTitle = JSONUtils.getString("description", group)
                indexTitleModel.hasMore = false
                pageList.add(indexTitleModel)
            }
        }
        val data = JSONUtils.getJSONArray("data", content)
        val len = data.length()
        for (j in 0 until len) {
            val indexData = JSONUtils.getJSONObject(j, data)
            val recentGameModel = RecentGameModel()
            // If the first page holds three games they get 0, 1 and 2, and the next page starts at
            // 3.
            recentGameModel.index = index
            recentGameModel.tagUrl = JSONUtils.getString("group_logo_icon_tag", indexData)
            val gameItem = JSONUtils.getJSONObject("game", indexData)
            recentGameModel.parse(gameItem)
            pageList.add(recentGameModel)
            index++
        }
    }
}
