/*
 * Supplies pages of games for one sidebar tab from the tag endpoint. The caller sets loadTab
 * before loading; its id and hideBar become request parameters. Each response replaces pageList
 * with one AppInfoModel per element of the "data" array.
 */
package com.syroria.module_virtualApp.business.gametab.tabpagefragment

import app.gamedetail.AppInfoModel
import app.gamedetail.SidebarItem
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

class TabPagingDataProvider : NetworkPagingProvider<PagingItem>() {

    var loadTab: SidebarItem = SidebarItem()

    override fun getFirstPageModel(): PagingItem? {
        return null
    }

    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        // loadTab defaults to an empty SidebarItem, so its fields are sent as they are if no tab
        // was assigned.
        params?.put("id", loadTab.id)
        params?.put("hide_sidebar", loadTab.hideBar)
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("/android/game/v1.0/tag.html", 1, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        // The list is cleared first, so it holds only this response's items, and an empty "data"
        // array leaves it empty.
        pageList.clear()
        val data = JSONUtils.getJSONArray("data", content)
        for (index in 0 until data.length()) {
            val model = AppInfoModel()
            val subAppInfoData = JSONUtils.getJSONObject(index, data)
            val gameData = JSONUtils.getJSONObject("game", subAppInfoData)
            // The badge URL sits on the outer element beside "game", so it is read there, while
            // parse fills the remaining fields from the nested game object.
            model.tagUrl = JSONUtils.getString("home_tag_logo_icon_tag", JSONUtils.getJSONObject(index, data))
            model.parse(gameData)
            pageList.add(model)
        }

    }

    override fun getApiType(): Int {
        return 2
    }
}
