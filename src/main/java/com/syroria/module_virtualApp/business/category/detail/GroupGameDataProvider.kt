/*
 * Loads pages of one game group from a fixed endpoint and adds the group id to the request
 * parameters. Each response updates the single header model from its group object. It then appends
 * one GameItemModel to pageList for each entry in its data array. The header is returned as the
 * first-page model.
 */
package com.syroria.module_virtualApp.business.category.detail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class GroupGameDataProvider : NetworkPagingProvider<PagingItem>() {
    /**
     * One instance is reused, so each parsed page overwrites the same header.
     */
    private var headerModel = GroupHeaderModel()
    var id: String? = ""

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        if (params != null) {
            params.run {
                put("groupId", id)
            }
        }
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        val url = "android/game/v1.0/index-groupGame.html"
        super.loadData(url, apiType, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        headerModel.parse(content)
        val data = JSONUtils.getJSONArray("data", content)
        // Each entry holds its tag at the top level and the game fields in a nested game object.
        for (i in 0 until data.length()) {
            val item = JSONUtils.getJSONObject(i, data)
            val game = GameItemModel()
            game.tagUrl = JSONUtils.getString("group_logo_icon_tag", item)
            val game1 = JSONUtils.getJSONObject("game", item)
            game.parse(game1)
            pageList.add(game)
        }
    }

    override fun getApiType(): Int {
        return 1
    }

    override fun getFirstPageModel(): PagingItem? = headerModel
}
